/*
 * Fills a GoodsHolder's fields with the views of one goods row, looking each up by id in the row
 * view and failing at once if a view is missing or has the wrong type; the field name in each
 * message identifies which one. unbind clears all five fields so the holder no longer references
 * the row's views, and is allowed only once per binding.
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

public class ShopOrderDetailActivity$GoodsHolder_ViewBinding implements Unbinder {
  private ShopOrderDetailActivity.GoodsHolder target;

  @UiThread
  public ShopOrderDetailActivity$GoodsHolder_ViewBinding(ShopOrderDetailActivity.GoodsHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailActivity.GoodsHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
  }
}
