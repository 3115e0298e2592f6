/*
 * Finds each annotated view of an address row by id and assigns it to the matching AddressHolder
 * field. unbind clears those fields again.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class AddressRvAdapter$AddressHolder_ViewBinding implements Unbinder {
  private AddressRvAdapter.AddressHolder target;

  @UiThread
  public AddressRvAdapter$AddressHolder_ViewBinding(AddressRvAdapter.AddressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vDefault = Utils.findRequiredViewAsType(source, R.id.v_default, "field 'vDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.vEdit = Utils.findRequiredViewAsType(source, R.id.v_edit, "field 'vEdit'", TextView.class);
    // vDelete and vInfo are declared as plain View, so no cast is checked for them.
    target.vDelete = Utils.findRequiredView(source, R.id.v_delete, "field 'vDelete'");
    target.vInfo = Utils.findRequiredView(source, R.id.v_info, "field 'vInfo'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressRvAdapter.AddressHolder target = this.target;
    // Bindings can be cleared only once. A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails before any field is touched.
    this.target = null;

    target.tvName = null;
    target.vDefault = null;
    target.tvAddress = null;
    target.vEdit = null;
    target.vDelete = null;
    target.vInfo = null;
  }
}
