/*
 * Binds ShopRecommendGoodsFragment's rv and bar fields to required views of its layout, failing if
 * either is missing or of another class. unbind nulls both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopRecommendGoodsFragment_ViewBinding implements Unbinder {
  private ShopRecommendGoodsFragment target;

  @UiThread
  public ShopRecommendGoodsFragment_ViewBinding(ShopRecommendGoodsFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommendGoodsFragment target = this.target;
    // A null target means an earlier unbind already cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bar = null;
  }
}
