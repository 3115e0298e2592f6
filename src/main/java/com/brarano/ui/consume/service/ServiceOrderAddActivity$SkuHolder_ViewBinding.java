/*
 * Binds the six SkuHolder fields to views in a SKU row and nulls them on unbind. It runs from
 * ButterKnife.bind at the start of SkuHolder's constructor, so bottom and pic are set before that
 * constructor uses them.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ServiceOrderAddActivity$SkuHolder_ViewBinding implements Unbinder {
  private ServiceOrderAddActivity.SkuHolder target;

  @UiThread
  public ServiceOrderAddActivity$SkuHolder_ViewBinding(ServiceOrderAddActivity.SkuHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has a different view type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderAddActivity.SkuHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.price = null;
    target.count = null;
    target.time = null;
    target.bottom = null;
  }
}
