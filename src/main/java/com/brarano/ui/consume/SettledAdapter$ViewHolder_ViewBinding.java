/*
 * Fills SettledAdapter.ViewHolder's five fields with views found by id inside one grid cell.
 * findRequiredViewAsType fails if an id is missing or holds a view of another type.
 */
package com.brarano.ui.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class SettledAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettledAdapter.ViewHolder target;

  @UiThread
  public SettledAdapter$ViewHolder_ViewBinding(SettledAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettledAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call; afterwards the holder's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.count = null;
    target.distance = null;
    target.father = null;
  }
}
