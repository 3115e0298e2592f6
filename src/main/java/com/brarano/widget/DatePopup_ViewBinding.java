// Generated code from Butter Knife. Do not modify!
package com.brarano.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarano.R;
import com.brarano.widget.wheel.WheelView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the DatePopup's title text, its year, month and day wheels and its cancel and next views
 * from the inflated source, and clears those references again on unbind.
 */
public class DatePopup_ViewBinding implements Unbinder {
  private DatePopup target;

  @UiThread
  public DatePopup_ViewBinding(DatePopup target, View source) {
    this.target = target;

    // Each lookup fails at once when its id is missing from source, naming the field in the
    // message; the typed lookups also cast to the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.v_year = Utils.findRequiredViewAsType(source, R.id.loop_year, "field 'v_year'", WheelView.class);
    target.v_month = Utils.findRequiredViewAsType(source, R.id.loop_month, "field 'v_month'", WheelView.class);
    target.v_day = Utils.findRequiredViewAsType(source, R.id.loop_day, "field 'v_day'", WheelView.class);
    target.vCancel = Utils.findRequiredView(source, R.id.cancel, "field 'vCancel'");
    target.vNext = Utils.findRequiredView(source, R.id.next, "field 'vNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePopup target = this.target;
    // A second unbind throws here, because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.v_year = null;
    target.v_month = null;
    target.v_day = null;
    target.vCancel = null;
    target.vNext = null;
  }
}
