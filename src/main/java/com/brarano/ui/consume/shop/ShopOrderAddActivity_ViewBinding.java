/*
 * Wires ShopOrderAddActivity's fields and clicks to its layout. The constructor finds and casts
 * each view by id. For the address rows and the back and next buttons it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. The click views are kept in fields so
 * unbind can remove those listeners after nulling the activity's view fields.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopOrderAddActivity_ViewBinding implements Unbinder {
  private ShopOrderAddActivity target;

  private View viewAddressInfo;

  private View viewAddressAdd;

  private View viewBack;

  private View viewNext;

  @UiThread
  public ShopOrderAddActivity_ViewBinding(ShopOrderAddActivity target) {
    // With no explicit root, the window's whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderAddActivity_ViewBinding(final ShopOrderAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // This id is both a field and a click target, so the view is found once, cast into the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.v_address_info, "field 'vAddressInfo' and method 'onViewClicked'");
    target.vAddressInfo = Utils.castView(view, R.id.v_address_info, "field 'vAddressInfo'", LinearLayout.class);
    viewAddressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_address_add, "field 'vAddressAdd' and method 'onViewClicked'");
    target.vAddressAdd = Utils.castView(view, R.id.v_address_add, "field 'vAddressAdd'", LinearLayout.class);
    viewAddressAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llShop'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Back and next are click-only: no activity field holds them, only this binding does.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    viewNext = view;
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
    ShopOrderAddActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.vAddressInfo = null;
    target.vAddressAdd = null;
    target.llShop = null;
    target.tvPay = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the unbound activity.
    viewAddressInfo.setOnClickListener(null);
    viewAddressInfo = null;
    viewAddressAdd.setOnClickListener(null);
    viewAddressAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
