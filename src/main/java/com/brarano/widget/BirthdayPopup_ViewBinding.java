/*
 * Fills BirthdayPopup's annotated view fields by looking up each id in the inflated layout. The
 * lookup fails if a required view is missing or has the wrong type. unbind clears those fields and
 * drops the target.
 */
package com.brarano.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.wheel.WheelView;

public class BirthdayPopup_ViewBinding implements Unbinder {
  private BirthdayPopup target;

  @UiThread
  public BirthdayPopup_ViewBinding(BirthdayPopup target, View source) {
    this.target = target;

    target.v_year = Utils.findRequiredViewAsType(source, R.id.loop_year, "field 'v_year'", WheelView.class);
    target.v_month = Utils.findRequiredViewAsType(source, R.id.loop_month, "field 'v_month'", WheelView.class);
    target.v_day = Utils.findRequiredViewAsType(source, R.id.loop_day, "field 'v_day'", WheelView.class);
    target.vCancel = Utils.findRequiredView(source, R.id.cancel, "field 'vCancel'");
    target.vNext = Utils.findRequiredView(source, R.id.next, "field 'vNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayPopup target = this.target;
    // The target is cleared just after this check, so a second unbind call throws here instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_year = null;
    target.v_month = null;
    target.v_day = null;
    target.vCancel = null;
    target.vNext = null;
  }
}
