/*
 * Fills the pic, name, btn and spec fields of a ShopOrderCommentAdapter.ViewHolder by resource id,
 * and each lookup fails when the view is missing or has a different type. unbind clears those
 * fields and may be called only once: it nulls target before clearing and throws if target is
 * already null.
 */
package com.brarano.ui.order.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ShopOrderCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderCommentAdapter.ViewHolder target;

  @UiThread
  public ShopOrderCommentAdapter$ViewHolder_ViewBinding(ShopOrderCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.btn = null;
    target.spec = null;
  }
}
