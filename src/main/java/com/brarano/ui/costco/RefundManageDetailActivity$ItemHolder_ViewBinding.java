/*
 * Fills the five view fields of RefundManageDetailActivity.ItemHolder from one inflated product
 * row and sets them back to null on unbind. The ItemHolder constructor binds through ButterKnife,
 * which leads here, so the fields are ready before setUI writes the SKU image, title, price and
 * count into them.
 */
package com.brarano.ui.costco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class RefundManageDetailActivity$ItemHolder_ViewBinding implements Unbinder {
  private RefundManageDetailActivity.ItemHolder target;

  @UiThread
  public RefundManageDetailActivity$ItemHolder_ViewBinding(RefundManageDetailActivity.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here instead of leaving a null field.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundManageDetailActivity.ItemHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
  }
}
