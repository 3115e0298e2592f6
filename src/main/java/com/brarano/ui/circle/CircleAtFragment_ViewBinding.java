/*
 * Binds CircleAtFragment's list, refresh layout, empty view and progress bar to the views with
 * matching ids in its layout, and releases them again. Each lookup checks the view's type and
 * fails when a required view is missing. unbind sets the four fields to null and can run only
 * once.
 */
package com.brarano.ui.circle;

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

public class CircleAtFragment_ViewBinding implements Unbinder {
  private CircleAtFragment target;

  @UiThread
  public CircleAtFragment_ViewBinding(CircleAtFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAtFragment target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
