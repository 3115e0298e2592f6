/*
 * Fills a SkuHolder's image, title, price and count fields from one inflated SKU row by id, and
 * unbind sets them to null again. Calling unbind a second time throws IllegalStateException.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ShopOrderAddActivity$SkuHolder_ViewBinding implements Unbinder {
  private ShopOrderAddActivity.SkuHolder target;

  @UiThread
  public ShopOrderAddActivity$SkuHolder_ViewBinding(ShopOrderAddActivity.SkuHolder target,
      View source) {
    this.target = target;

    // pic must be a CornerImageView, because SkuHolder calls setRadius on it right after binding.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderAddActivity.SkuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.price = null;
    target.count = null;
  }
}
