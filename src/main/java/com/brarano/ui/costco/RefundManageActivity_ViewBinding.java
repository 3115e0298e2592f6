/*
 * Binds RefundManageActivity's title, title bar, tab strip and pager fields to their views and
 * wires the back button to onViewClicked. unbind later clears the same fields and the listener.
 * The one-argument constructor searches the activity's decor view, so the layout must already be
 * set when it runs.
 */
package com.brarano.ui.costco;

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

public class RefundManageActivity_ViewBinding implements Unbinder {
  private RefundManageActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View ivBack;

  @UiThread
  public RefundManageActivity_ViewBinding(RefundManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundManageActivity_ViewBinding(final RefundManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, rather than leaving a
    // null field for afterCreated to trip on.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // The debouncing listener drops clicks that come right after a previous one, so repeated taps
    // call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundManageActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
