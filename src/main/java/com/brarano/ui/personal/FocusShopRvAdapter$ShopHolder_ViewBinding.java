/*
 * Assigns the five view fields of a FocusShopRvAdapter.ShopHolder from a row view by id, then
 * nulls them again in unbind. Each lookup fails at once if the id is missing from the row or the
 * view has the wrong type. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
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

public class FocusShopRvAdapter$ShopHolder_ViewBinding implements Unbinder {
  private FocusShopRvAdapter.ShopHolder target;

  @UiThread
  public FocusShopRvAdapter$ShopHolder_ViewBinding(FocusShopRvAdapter.ShopHolder target,
      View source) {
    this.target = target;

    // box and pic must be ImageViews and name and time TextViews in the row layout; root may be
    // any View.
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusShopRvAdapter.ShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.pic = null;
    target.name = null;
    target.time = null;
    target.root = null;
  }
}
