/*
 * Fills QrCodeDialog's three view fields from a root view by id and expected type, and later
 * clears them. Each lookup is required, so a missing or mismatched view fails at bind time with
 * the field named. unbind works once: it drops its target reference and nulls the fields, and a
 * second call throws.
 */
package com.brarano.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class QrCodeDialog_ViewBinding implements Unbinder {
  private QrCodeDialog target;

  @UiThread
  public QrCodeDialog_ViewBinding(QrCodeDialog target, View source) {
    this.target = target;

    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.vSave = Utils.findRequiredViewAsType(source, R.id.v_save, "field 'vSave'", TextView.class);
    target.vCancel = Utils.findRequiredViewAsType(source, R.id.v_cancel, "field 'vCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.vSave = null;
    target.vCancel = null;
  }
}
