/*
 * Looks up a row's left and right FrameLayouts by id when ParentHolder's constructor calls
 * ButterKnife.bind, and sets them back to null on unbind. Both ids must exist in
 * lvitem_consume_type_item as FrameLayouts or binding throws; a second unbind throws
 * IllegalStateException.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopTypeGoodsAdapter$ParentHolder_ViewBinding implements Unbinder {
  private ShopTypeGoodsAdapter.ParentHolder target;

  @UiThread
  public ShopTypeGoodsAdapter$ParentHolder_ViewBinding(ShopTypeGoodsAdapter.ParentHolder target,
      View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", FrameLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeGoodsAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
