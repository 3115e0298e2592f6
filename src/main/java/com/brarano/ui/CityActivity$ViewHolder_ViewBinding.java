/*
 * Binds the five header views of CityActivity.ViewHolder by id from the inflated header layout and
 * fails at once if any id is missing or has the wrong type; unbind clears them again.
 */
package com.brarano.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.FlowLayout;

public class CityActivity$ViewHolder_ViewBinding implements Unbinder {
  private CityActivity.ViewHolder target;

  @UiThread
  public CityActivity$ViewHolder_ViewBinding(CityActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not the expected class, so a layout
    // change shows up at bind time instead of later.
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
    target.vHot = Utils.findRequiredViewAsType(source, R.id.v_hot, "field 'vHot'", LinearLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.vHistory = Utils.findRequiredViewAsType(source, R.id.v_history, "field 'vHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity.ViewHolder target = this.target;
    // A second unbind is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoc = null;
    target.flHot = null;
    target.vHot = null;
    target.flHistory = null;
    target.vHistory = null;
  }
}
