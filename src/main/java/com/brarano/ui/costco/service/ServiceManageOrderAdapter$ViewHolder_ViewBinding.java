/*
 * Fills a ServiceManageOrderAdapter.ViewHolder's six view fields from a row view and clears them
 * in unbind. It attaches no listeners and has no decor-view constructor, so a source view must
 * always be supplied.
 */
package com.brarano.ui.costco.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollListView;

public class ServiceManageOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceManageOrderAdapter.ViewHolder target;

  @UiThread
  public ServiceManageOrderAdapter$ViewHolder_ViewBinding(
      ServiceManageOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The btn field is bound to R.id.tv_right; the field name and id differ.
    target.btn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManageOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.btn = null;
  }
}
