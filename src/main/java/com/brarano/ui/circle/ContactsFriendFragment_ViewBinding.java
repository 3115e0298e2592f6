/*
 * Binds the fragment's grid, swipe layout, empty-text view and progress bar by id from the
 * inflated layout. Each lookup fails if the view is missing or of another type. unbind clears the
 * fields again.
 */
package com.brarano.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ContactsFriendFragment_ViewBinding implements Unbinder {
  private ContactsFriendFragment target;

  @UiThread
  public ContactsFriendFragment_ViewBinding(ContactsFriendFragment target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFriendFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws, because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
