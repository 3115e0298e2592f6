/*
 * Attaches ServiceRecommendProjectFragment's rv and bar fields to views in source and clears them
 * in unbind. Both lookups throw if the id is absent from source, so once bound, neither field is
 * null until unbind runs.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ServiceRecommendProjectFragment_ViewBinding implements Unbinder {
  private ServiceRecommendProjectFragment target;

  @UiThread
  public ServiceRecommendProjectFragment_ViewBinding(ServiceRecommendProjectFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRecommendProjectFragment target = this.target;
    // Nulling target before clearing the fields turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bar = null;
  }
}
