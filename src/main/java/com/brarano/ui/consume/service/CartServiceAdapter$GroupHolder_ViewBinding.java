/*
 * Connects a GroupHolder to the views of one group row. The constructor resolves the checkbox,
 * logo, name and child container by id and type into the holder. unbind nulls them again and
 * throws if called a second time.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CartServiceAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CartServiceAdapter.GroupHolder target;

  @UiThread
  public CartServiceAdapter$GroupHolder_ViewBinding(CartServiceAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // ll is the container the adapter fills with one child view per SKU, so the group layout must
    // provide it as a LinearLayout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartServiceAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.logo = null;
    target.name = null;
    target.ll = null;
  }
}
