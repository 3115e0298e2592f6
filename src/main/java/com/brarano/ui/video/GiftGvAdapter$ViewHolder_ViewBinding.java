/*
 * Looks up the icon, name, count and root views of one gift grid cell and assigns them to a
 * GiftGvAdapter ViewHolder, then nulls them again on unbind.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class GiftGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftGvAdapter.ViewHolder target;

  @UiThread
  public GiftGvAdapter$ViewHolder_ViewBinding(GiftGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the cell layout or the view has an unexpected
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftGvAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.count = null;
    target.root = null;
  }
}
