/*
 * Connects ServiceOrderDetailActivity's annotated view fields and its onViewClicked handler to the
 * views of its layout, and undoes both on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. Five views get a
 * debouncing click listener that forwards to onViewClicked, so the id switch in that method
 * decides what each tap does. All lookups are required, so the layout must contain every id used
 * here with the expected type.
 */
package com.brarano.ui.order.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailActivity target;

  /**
   * These five fields keep the clicked views so unbind can detach their listeners: view7f0903f1
   * holds tv_left, view7f090429 tv_right, view7f0901b8 iv_back, view7f090483 v_chat and
   * view7f09047d v_call.
   */
  private View view7f0903f1;

  private View view7f090429;

  private View view7f0901b8;

  private View view7f090483;

  private View view7f09047d;

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // Uses the decor view as the root, so this may only run after the content view is set;
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.vAddressInfo = Utils.findRequiredViewAsType(source, R.id.v_address_info, "field 'vAddressInfo'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvProjectFee = Utils.findRequiredViewAsType(source, R.id.tv_project_fee, "field 'tvProjectFee'", TextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.vCoupon = Utils.findRequiredViewAsType(source, R.id.v_coupon, "field 'vCoupon'", FrameLayout.class);
    target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.vRemark = Utils.findRequiredViewAsType(source, R.id.v_remark, "field 'vRemark'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    // tv_left is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvOperateLeft' and method 'onViewClicked'");
    target.tvOperateLeft = Utils.castView(view, R.id.tv_left, "field 'tvOperateLeft'", TextView.class);
    view7f0903f1 = view;
    // The debouncing listener ignores clicks that arrive immediately after one has been handled,
    // so a quick double tap on a button does not start its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvOperateRight' and method 'onViewClicked'");
    target.tvOperateRight = Utils.castView(view, R.id.tv_right, "field 'tvOperateRight'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, chat and call are click targets only and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_chat, "method 'onViewClicked'");
    view7f090483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_call, "method 'onViewClicked'");
    view7f09047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later code that touches them
    // would fail.
    target.vTitle = null;
    target.tvStatus = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.vAddressInfo = null;
    target.ivLogo = null;
    target.tvService = null;
    target.layout = null;
    target.tvProjectFee = null;
    target.tvShipFee = null;
    target.tvCouponFee = null;
    target.vCoupon = null;
    target.tvPayFee = null;
    target.tvRemark = null;
    target.vRemark = null;
    target.tvOrderNumber = null;
    target.tvAddTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvServiceType = null;
    target.tvOperateLeft = null;
    target.tvOperateRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a path
    // back to the activity.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f090483.setOnClickListener(null);
    view7f090483 = null;
    view7f09047d.setOnClickListener(null);
    view7f09047d = null;
  }
}
