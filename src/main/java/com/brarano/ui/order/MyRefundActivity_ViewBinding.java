/*
 * Binds MyRefundActivity's title, title bar, tab labels and underline views by id, and sends
 * clicks on tv_shop, tv_service and iv_back to target.onViewClicked. tv_right is neither bound nor
 * given a listener. The constructor must finish before the activity uses its fields. unbind clears
 * the fields and the three listeners, and may be called only once.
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

public class MyRefundActivity_ViewBinding implements Unbinder {
  private MyRefundActivity target;

  /**
   * The click-wired views are kept here only so unbind can detach their listeners.
   */
  private View view7f090439;

  private View view7f090431;

  private View view7f0901b8;

  @UiThread
  public MyRefundActivity_ViewBinding(MyRefundActivity target) {
    // Uses the decor view as the search root, so the ids can sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRefundActivity_ViewBinding(final MyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is absent or has the wrong type, so a layout without
    // these ids fails right away.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view7f090439 = view;
    // Debounced, so a quick double tap on a tab runs its handler only once.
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
    // The back view is bound for its click only; the activity has no field for it.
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
    MyRefundActivity target = this.target;
    // Nulling target right after this check is what makes a second unbind fail instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvShop = null;
    target.vShop = null;
    target.tvService = null;
    target.vService = null;

    // The listener closures hold target, so detaching them drops the views' path back to the
    // activity.
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f090431.setOnClickListener(null);
    view7f090431 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
