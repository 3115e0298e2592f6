/*
 * Finds a tab item's spacer view and its two label TextViews by id and stores them in a
 * ShopHomeFragment.ViewHolder; unbind sets them back to null. Each lookup requires the id to be
 * present, and the labels must also be TextViews.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopHomeFragment$ViewHolder_ViewBinding implements Unbinder {
  private ShopHomeFragment.ViewHolder target;

  @UiThread
  public ShopHomeFragment$ViewHolder_ViewBinding(ShopHomeFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.blank = Utils.findRequiredView(source, R.id.blank, "field 'blank'");
    target.typeBig = Utils.findRequiredViewAsType(source, R.id.type_big, "field 'typeBig'", TextView.class);
    target.typeSmall = Utils.findRequiredViewAsType(source, R.id.type_small, "field 'typeSmall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw rather than clear twice.
    this.target = null;

    target.blank = null;
    target.typeBig = null;
    target.typeSmall = null;
  }
}
