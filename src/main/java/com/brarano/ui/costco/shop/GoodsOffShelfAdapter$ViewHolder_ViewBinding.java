/*
 * Fills a GoodsOffShelfAdapter.ViewHolder's four view fields by looking up their ids under a row
 * view, and throws if any is missing or of another type. unbind clears them again. No click
 * listeners are attached here; the adapter sets the button's listener itself.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class GoodsOffShelfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsOffShelfAdapter.ViewHolder target;

  @UiThread
  public GoodsOffShelfAdapter$ViewHolder_ViewBinding(GoodsOffShelfAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can clear the holder's fields; null afterwards marks the bindings as cleared.
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.onShelf = Utils.findRequiredViewAsType(source, R.id.on_shelf, "field 'onShelf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOffShelfAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.price = null;
    target.onShelf = null;
  }
}
