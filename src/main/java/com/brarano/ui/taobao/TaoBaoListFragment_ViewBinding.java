/*
 * Binds the grid, swipe-refresh container, empty-state text and progress bar of TaoBaoListFragment
 * from the fragment's inflated root into its fields. There are no click handlers. Every lookup is
 * required, so a missing id throws during binding. unbind nulls the fields and then refuses a
 * second call.
 */
package com.brarano.ui.taobao;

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

public class TaoBaoListFragment_ViewBinding implements Unbinder {
  private TaoBaoListFragment target;

  @UiThread
  public TaoBaoListFragment_ViewBinding(TaoBaoListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoListFragment target = this.target;
    // Target is cleared before the fields, so a repeated unbind fails here and does not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
