/*
 * Fills a FanAdapter.ViewHolder's three fields from the views in a row, and fails at once if any
 * id is missing or has the wrong type. unbind nulls the stored target and the fields, so calling
 * it a second time throws IllegalStateException.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class FanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FanAdapter.ViewHolder target;

  @UiThread
  public FanAdapter$ViewHolder_ViewBinding(FanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanAdapter.ViewHolder target = this.target;
    // Nulling target before the fields is what lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.status = null;
  }
}
