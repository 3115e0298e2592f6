/*
 * Binds the list, refresh layout, empty-state text and progress bar of a ContactsClientFragment by
 * id from its inflated root view, then nulls them on unbind. The fragment reads these fields in
 * afterCreated, so the binding must exist before that method runs.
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

public class ContactsClientFragment_ViewBinding implements Unbinder {
  private ContactsClientFragment target;

  @UiThread
  public ContactsClientFragment_ViewBinding(ContactsClientFragment target, View source) {
    this.target = target;

    // Throws with the field name when the id is absent or the view found has another type, so a
    // mismatched layout fails at bind time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsClientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeat unbind into the exception above.
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
