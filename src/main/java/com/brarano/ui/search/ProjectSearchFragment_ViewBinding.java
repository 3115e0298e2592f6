/*
 * Connects ProjectSearchFragment's four view fields to the views with matching ids under a given
 * root, and clears them again on unbind. The fragment's afterCreated uses these fields, so they
 * must be set before it runs.
 */
package com.brarano.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ProjectSearchFragment_ViewBinding implements Unbinder {
  private ProjectSearchFragment target;

  @UiThread
  public ProjectSearchFragment_ViewBinding(ProjectSearchFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, so the layout
    // must contain all four.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSearchFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
