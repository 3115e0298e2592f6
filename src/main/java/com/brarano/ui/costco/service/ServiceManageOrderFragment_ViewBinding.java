/*
 * Looks up the fragment's list, refresh layout, empty-state text and progress bar in its inflated
 * layout and assigns them to its fields, then clears them again on unbind.
 */
package com.brarano.ui.costco.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ServiceManageOrderFragment_ViewBinding implements Unbinder {
  private ServiceManageOrderFragment target;

  @UiThread
  public ServiceManageOrderFragment_ViewBinding(ServiceManageOrderFragment target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the given type; the quoted field name
    // appears in the exception raised when the view is missing or has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManageOrderFragment target = this.target;
    // target is nulled first so a second unbind throws. The fields are then cleared so the
    // fragment keeps no views once its layout is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
