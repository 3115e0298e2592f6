/*
 * Connects a ShopHolder to one inflated shop card. The constructor looks up each view id in the
 * given root, casts it to the field's type and assigns it, and unbind later clears every one of
 * those fields. ButterKnife.bind in the ShopHolder constructor leads here, so every id must exist
 * in the card layout or the lookup throws.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopOrderAddActivity$ShopHolder_ViewBinding implements Unbinder {
  private ShopOrderAddActivity.ShopHolder target;

  @UiThread
  public ShopOrderAddActivity$ShopHolder_ViewBinding(ShopOrderAddActivity.ShopHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    target.rbGet = Utils.findRequiredViewAsType(source, R.id.rb_get, "field 'rbGet'", RadioButton.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.shipFee = Utils.findRequiredViewAsType(source, R.id.ship_fee, "field 'shipFee'", TextView.class);
    target.couponFee = Utils.findRequiredViewAsType(source, R.id.coupon_fee, "field 'couponFee'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'totalFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderAddActivity.ShopHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder.
    this.target = null;

    target.logo = null;
    target.name = null;
    target.ll = null;
    target.rg = null;
    target.rbSend = null;
    target.rbGet = null;
    target.type = null;
    target.remark = null;
    target.shipFee = null;
    target.couponFee = null;
    target.coupon = null;
    target.et = null;
    target.totalFee = null;
  }
}
