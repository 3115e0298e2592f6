/*
 * Binds a ServiceOrderAddActivity's layout views into its fields and sends clicks on four views to
 * its single onViewClicked handler. The one-argument constructor searches the whole window; the
 * two-argument one takes any root view. Each lookup throws, naming the field, if the id is missing
 * or the view has the wrong type. The four clickable views are also kept here so unbind can remove
 * their listeners after clearing the activity's fields, and unbind may run only once.
 */
package com.brarano.ui.consume.service;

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

public class ServiceOrderAddActivity_ViewBinding implements Unbinder {
  private ServiceOrderAddActivity target;

  private View viewAddressInfo;

  private View viewAddressAdd;

  private View viewBack;

  private View viewNext;

  @UiThread
  public ServiceOrderAddActivity_ViewBinding(ServiceOrderAddActivity target) {
    // The decor view covers the whole window hierarchy, so every id bound below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderAddActivity_ViewBinding(final ServiceOrderAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // The view is fetched untyped first and then cast, so the same instance serves both as the
    // typed activity field and as the raw reference kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.v_address_info, "field 'vAddressInfo' and method 'onViewClicked'");
    target.vAddressInfo = Utils.castView(view, R.id.v_address_info, "field 'vAddressInfo'", LinearLayout.class);
    viewAddressInfo = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's handler.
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
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llService'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // Back and next are not stored on the activity, so these private references are the only way
    // unbind can reach them.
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
    ServiceOrderAddActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.vAddressInfo = null;
    target.vAddressAdd = null;
    target.llService = null;
    target.tvPay = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable.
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
