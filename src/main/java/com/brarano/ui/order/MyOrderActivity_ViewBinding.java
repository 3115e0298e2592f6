/*
 * Connects MyOrderActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on tv_right, tv_shop, tv_service and iv_back to target.onViewClicked. The
 * constructor must run before the activity touches those fields. unbind undoes the work exactly
 * once: it nulls the fields, then detaches the stored listeners.
 */
package com.brarano.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Each click-wired view is kept so unbind can later detach its listener; the names are used as
   * they stand.
   */
  private View view7f090429;

  private View view7f090439;

  private View view7f090431;

  private View view7f0901b8;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * content.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view is only available once the activity has a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming "field 'tvTitle'" if the id is missing or the view is not a
    // TextView, so a layout mismatch fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and used both as a field and as a click source; the description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090429 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view7f090431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vService = Utils.findRequiredView(source, R.id.v_service, "field 'vService'");
    // iv_back has no field in the activity; only its listener is kept, so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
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
    MyOrderActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.tvShop = null;
    target.vShop = null;
    target.tvService = null;
    target.vService = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
