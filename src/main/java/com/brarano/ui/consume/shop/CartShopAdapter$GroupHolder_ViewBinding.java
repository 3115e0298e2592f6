/*
 * Fills a CartShopAdapter.GroupHolder from a shop row view: the checkbox, logo, name and product
 * container are looked up by id and type, and unbind clears them again. A row layout missing any
 * of these ids, or using another view type for one, makes construction throw with that field's
 * name.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CartShopAdapter$GroupHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind, so a second unbind can be detected.
   */
  private CartShopAdapter.GroupHolder target;

  @UiThread
  public CartShopAdapter$GroupHolder_ViewBinding(CartShopAdapter.GroupHolder target, View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartShopAdapter.GroupHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.logo = null;
    target.name = null;
    target.ll = null;
  }
}
