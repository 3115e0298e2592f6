/*
 * Binds the order-detail activity's views and click handlers through ButterKnife's Unbinder
 * contract. The constructor looks up each required view in the source tree, casts it and writes it
 * into a field of the activity. Five clickable views are also kept in this object's own fields so
 * their listeners can be removed later. Every click goes to the single target.onViewClicked, which
 * has to tell the views apart by the View it receives. unbind must run at most once after
 * construction, and it clears both the activity's fields and the listeners.
 */
package com.brarano.ui.order.shop;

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

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, and that is how a second
   * unbind call is detected.
   */
  private ShopOrderDetailActivity target;

  /**
   * Held only so unbind can detach the click listener from this view. The four view fields below
   * serve the same role for the other clickable views.
   */
  private View view2131230931;

  private View view2131231152;

  private View view2131231249;

  private View view2131231274;

  private View view2131231325;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted text names the field in that failure message.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.vAddressInfo = Utils.findRequiredViewAsType(source, R.id.v_address_info, "field 'vAddressInfo'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvGoodsFee = Utils.findRequiredViewAsType(source, R.id.tv_goods_fee, "field 'tvGoodsFee'", TextView.class);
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
    target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
    target.tvShipNumber = Utils.findRequiredViewAsType(source, R.id.tv_ship_number, "field 'tvShipNumber'", TextView.class);
    target.vShipNumber = Utils.findRequiredViewAsType(source, R.id.v_ship_number, "field 'vShipNumber'", LinearLayout.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.vShipName = Utils.findRequiredViewAsType(source, R.id.v_ship_name, "field 'vShipName'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once. It is cast for the field
    // and then stored with a listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvOperateLeft' and method 'onViewClicked'");
    target.tvOperateLeft = Utils.castView(view, R.id.tv_left, "field 'tvOperateLeft'", TextView.class);
    view2131231274 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset post.
    // A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvOperateRight' and method 'onViewClicked'");
    target.tvOperateRight = Utils.castView(view, R.id.tv_right, "field 'tvOperateRight'", TextView.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, chat and call are bound only for clicks. The activity has no field for them, so the
    // stored view field is the only reference this object keeps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_chat, "method 'onViewClicked'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_call, "method 'onViewClicked'");
    view2131231152 = view;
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
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // activity. A repeated call fails at the null check instead.
    ShopOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the activity's view fields gets a NullPointerException.
    // Code in the activity that runs after unbind must not touch them.
    target.vTitle = null;
    target.tvStatus = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.vAddressInfo = null;
    target.ivLogo = null;
    target.tvShop = null;
    target.layout = null;
    target.tvGoodsFee = null;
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
    target.tvShipType = null;
    target.tvShipNumber = null;
    target.vShipNumber = null;
    target.tvShipName = null;
    target.vShipName = null;
    target.tvOperateLeft = null;
    target.tvOperateRight = null;

    // The anonymous listeners capture the final target. Removing them stops these views from
    // keeping the activity reachable through the listeners.
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
  }
}
