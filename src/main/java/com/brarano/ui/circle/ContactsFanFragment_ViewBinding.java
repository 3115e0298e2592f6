/*
 * Looks up the list, refresh layout, empty-state text and progress bar of a ContactsFanFragment by
 * id and stores them in its fields; unbind clears them. The fragment's afterCreated uses these
 * fields, so binding has to happen first.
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

public class ContactsFanFragment_ViewBinding implements Unbinder {
  private ContactsFanFragment target;

  @UiThread
  public ContactsFanFragment_ViewBinding(ContactsFanFragment target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws here with the field name in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeat unbind throws instead of clearing the fields twice.
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
