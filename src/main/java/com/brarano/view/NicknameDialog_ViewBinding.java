/*
 * Links a NicknameDialog's four view fields to views found in a given root view, and later clears
 * them. Each lookup is by id and expected type. unbind may run only once: it drops the target
 * reference and nulls the same four fields.
 */
package com.brarano.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class NicknameDialog_ViewBinding implements Unbinder {
  private NicknameDialog target;

  @UiThread
  public NicknameDialog_ViewBinding(NicknameDialog target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at bind time with
    // an error naming the field.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
    target.vCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'vCancel'", TextView.class);
    target.vNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'vNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameDialog target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvCount = null;
    target.vCancel = null;
    target.vNext = null;
  }
}
