/*
 * Binds ServiceManageOrderActivity's title, tab strip and pager fields from a source view.
 * Back-button clicks are routed to onViewClicked(), and unbind undoes all of this.
 */
package com.brarano.ui.costco.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.PagerTabLayout;

public class ServiceManageOrderActivity_ViewBinding implements Unbinder {
  private ServiceManageOrderActivity target;

  private View view7f0901b8;

  @UiThread
  public ServiceManageOrderActivity_ViewBinding(ServiceManageOrderActivity target) {
    // Uses the decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceManageOrderActivity_ViewBinding(final ServiceManageOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The back view has no activity field; it is kept here only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManageOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    // Detaching the listener releases its reference to the activity.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
