/*
 * Connects a ChildHolder to the views of one inflated SKU row and later releases them. The
 * constructor looks up each view by id and expected type and writes it into the matching holder
 * field. unbind clears those fields and the stored target, and may run only once.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CartServiceAdapter$ChildHolder_ViewBinding implements Unbinder {
  private CartServiceAdapter.ChildHolder target;

  @UiThread
  public CartServiceAdapter$ChildHolder_ViewBinding(CartServiceAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent or
    // the view has another type, so the row layout and the holder fields must stay in step.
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
    CartServiceAdapter.ChildHolder target = this.target;
    // Because target is nulled right after this check, a second unbind finds it null and throws
    // instead of clearing the fields twice.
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
