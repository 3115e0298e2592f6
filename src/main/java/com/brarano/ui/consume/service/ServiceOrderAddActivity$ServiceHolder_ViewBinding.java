/*
 * Binds each ServiceHolder field to its view inside a service card and clears the fields again on
 * unbind. ButterKnife.bind in ServiceHolder's constructor creates this binder, and its constructor
 * looks up every id under the given source view. findRequiredViewAsType throws when an id is
 * missing or has a different view type, naming the field in the message.
 */
package com.brarano.ui.consume.service;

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

public class ServiceOrderAddActivity$ServiceHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ServiceOrderAddActivity.ServiceHolder target;

  @UiThread
  public ServiceOrderAddActivity$ServiceHolder_ViewBinding(ServiceOrderAddActivity.ServiceHolder target,
      View source) {
    this.target = target;

    // All fourteen lookups search the same card view, so the card layout must contain every one of
    // these ids.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", TextView.class);
    target.vType = Utils.findRequiredViewAsType(source, R.id.v_type, "field 'vType'", LinearLayout.class);
    target.couponFee = Utils.findRequiredViewAsType(source, R.id.coupon_fee, "field 'couponFee'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'totalFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderAddActivity.ServiceHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder's views can no longer
    // be reached through this binder.
    this.target = null;

    target.logo = null;
    target.name = null;
    target.ll = null;
    target.tvType = null;
    target.rbShop = null;
    target.rbHome = null;
    target.rg = null;
    target.remark = null;
    target.serviceFee = null;
    target.vType = null;
    target.couponFee = null;
    target.coupon = null;
    target.et = null;
    target.totalFee = null;
  }
}
