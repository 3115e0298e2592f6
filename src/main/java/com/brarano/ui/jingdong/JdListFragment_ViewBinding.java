/*
 * Binds four views from an inflated layout into the list fragment's fields: the recycler view, the
 * swipe-refresh layout, the empty-state text and the progress bar. unbind nulls those fields again
 * and works only once.
 */
package com.brarano.ui.jingdong;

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

public class JdListFragment_ViewBinding implements Unbinder {
  private JdListFragment target;

  @UiThread
  public JdListFragment_ViewBinding(JdListFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing from source or the view has
    // another type, so a layout mismatch shows up when binding rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdListFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
