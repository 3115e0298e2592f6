/*
 * Attaches ServiceTypeFragment's lv, vEmpty and bar fields to views found in source, throwing if
 * any id is absent, and detaches them in unbind. unbind nulls target first, so a second call
 * throws.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ServiceTypeFragment_ViewBinding implements Unbinder {
  private ServiceTypeFragment target;

  @UiThread
  public ServiceTypeFragment_ViewBinding(ServiceTypeFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment with no references into the discarded layout.
    target.lv = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
