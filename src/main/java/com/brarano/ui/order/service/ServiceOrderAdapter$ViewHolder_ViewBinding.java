/*
 * Binds the seven views of a service order row onto its ViewHolder fields and clears them again on
 * unbind. The constructor must run on the row view before any field is read, and unbind may run
 * only once.
 */
package com.brarano.ui.order.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollListView;

public class ServiceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderAdapter.ViewHolder target;

  @UiThread
  public ServiceOrderAdapter$ViewHolder_ViewBinding(ServiceOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type,
    // rather than leaving the field null.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.left = null;
    target.right = null;
  }
}
