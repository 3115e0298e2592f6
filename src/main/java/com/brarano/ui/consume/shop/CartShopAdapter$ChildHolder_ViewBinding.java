/*
 * Fills a CartShopAdapter.ChildHolder from a product view. The constructor resolves the checkbox,
 * picture, name, spec, both prices, the plus and minus buttons and the count by id and type, and
 * assigns each to its holder field; unbind nulls them all again. Each id must exist in the product
 * layout with the stated view type, or construction throws, naming the field in the message. One
 * binding can be unbound only once.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CartShopAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as cleared.
   */
  private CartShopAdapter.ChildHolder target;

  @UiThread
  public CartShopAdapter$ChildHolder_ViewBinding(CartShopAdapter.ChildHolder target, View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.old = Utils.findRequiredViewAsType(source, R.id.old, "field 'old'", TextView.class);
    target.vPlus = Utils.findRequiredViewAsType(source, R.id.v_plus, "field 'vPlus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vMinus = Utils.findRequiredViewAsType(source, R.id.v_minus, "field 'vMinus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartShopAdapter.ChildHolder target = this.target;
    // A repeated unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.old = null;
    target.vPlus = null;
    target.tvCount = null;
    target.vMinus = null;
  }
}
