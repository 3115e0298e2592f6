/*
 * Looks up the six item-row views inside a row view and assigns them to a ProjectHolder, then
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, so every row layout used with ProjectHolder must contain all six ids with matching types.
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

public class ServiceOrderDetailActivity$ProjectHolder_ViewBinding implements Unbinder {
  private ServiceOrderDetailActivity.ProjectHolder target;

  @UiThread
  public ServiceOrderDetailActivity$ProjectHolder_ViewBinding(ServiceOrderDetailActivity.ProjectHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailActivity.ProjectHolder target = this.target;
    // Unbinding is allowed only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's view fields become null, so any use of this holder afterwards would fail.
    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
    target.time = null;
  }
}
