/*
 * Connects the row holder's image and four text fields to views looked up by id under the row
 * view, failing at once if any is missing or has another type; unbind sets all five fields back to
 * null.
 */
package com.brarano.ui.order.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ServiceOrderSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderSkuAdapter.ViewHolder target;

  @UiThread
  public ServiceOrderSkuAdapter$ViewHolder_ViewBinding(ServiceOrderSkuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The text names the field so a missing or mistyped view can be identified from the thrown
    // error.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderSkuAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared before the fields were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
  }
}
