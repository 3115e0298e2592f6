/*
 * Fills the three WheelView fields and the two button views of a SortPickPop from its inflated
 * layout, and clears them on unbind.
 */
package com.brarano.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.wheel.WheelView;

public class SortPickPop_ViewBinding implements Unbinder {
  private SortPickPop target;

  @UiThread
  public SortPickPop_ViewBinding(SortPickPop target, View source) {
    this.target = target;

    // Wheels are looked up with a type check; a missing id or a view that is not a WheelView fails
    // here, naming the field.
    target.loop1 = Utils.findRequiredViewAsType(source, R.id.loop_1st, "field 'loop1'", WheelView.class);
    target.loop2 = Utils.findRequiredViewAsType(source, R.id.loop_2nd, "field 'loop2'", WheelView.class);
    target.loop3 = Utils.findRequiredViewAsType(source, R.id.loop_3rd, "field 'loop3'", WheelView.class);
    // The buttons only have to exist, since their fields are plain View.
    target.vCancel = Utils.findRequiredView(source, R.id.cancel, "field 'vCancel'");
    target.vNext = Utils.findRequiredView(source, R.id.next, "field 'vNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPickPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.loop1 = null;
    target.loop2 = null;
    target.loop3 = null;
    target.vCancel = null;
    target.vNext = null;
  }
}
