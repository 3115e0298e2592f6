/*
 * Binds a fan row's avatar image, name text and status text by id onto a FanAdapter.ViewHolder.
 * Each lookup fails if the view is missing or of another type. unbind clears the fields and can be
 * called only once.
 */
package com.brarano.ui.circle;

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
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.status = null;
  }
}
