/*
 * Binds CircleCommentFragment's list, refresh layout, empty label and progress bar from the
 * inflated view, and clears them on unbind. The constructor looks up each required view by id;
 * findRequiredViewAsType reports the field name if a view is missing or of the wrong type.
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

public class CircleCommentFragment_ViewBinding implements Unbinder {
  private CircleCommentFragment target;

  @UiThread
  public CircleCommentFragment_ViewBinding(CircleCommentFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the check above
    // instead of running twice.
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
