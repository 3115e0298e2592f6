/*
 * Finds the SKU cell holder's cover, name, price and count views by id and casts them, and unbind
 * nulls them again.
 */
package com.brarano.ui.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

/**
 * Holds the target holder until unbind so its fields can be cleared.
 */
public class ConsumeDetailSkuGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumeDetailSkuGvAdapter.ViewHolder target;

  @UiThread
  public ConsumeDetailSkuGvAdapter$ViewHolder_ViewBinding(
      ConsumeDetailSkuGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if an id is missing or the view has another type, and the quoted text names the field
    // in that error.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailSkuGvAdapter.ViewHolder target = this.target;
    // Prevents a double unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.price = null;
    target.count = null;
  }
}
