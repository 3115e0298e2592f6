/*
 * Connects the row holder's image and four text fields to views found by id in a row view, and
 * clears them on unbind. Every lookup must succeed before setData can fill a row. Once unbind has
 * run, those fields are null and this binding cannot be used again.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ShopManageOrderSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopManageOrderSkuAdapter.ViewHolder target;

  @UiThread
  public ShopManageOrderSkuAdapter$ViewHolder_ViewBinding(ShopManageOrderSkuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The pic view must be a CornerImageView, since the holder calls setRadius on it.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageOrderSkuAdapter.ViewHolder target = this.target;
    // The cleared target marks the binding as already used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
  }
}
