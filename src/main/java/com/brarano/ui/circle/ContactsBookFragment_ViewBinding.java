/*
 * Copies the four views of a ContactsBookFragment from its inflated layout into the fragment's
 * fields, and clears them again on unbind. The constructor runs on the UI thread, with the
 * fragment's root view as the source. unbind may be called only once for each binding.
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

public class ContactsBookFragment_ViewBinding implements Unbinder {
  private ContactsBookFragment target;

  @UiThread
  public ContactsBookFragment_ViewBinding(ContactsBookFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source or the view found
    // is not of the requested class.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields are, a second unbind fails at the check above.
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
