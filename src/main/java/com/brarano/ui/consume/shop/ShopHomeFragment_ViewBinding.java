/*
 * Connects ShopHomeFragment to its layout: it stores the title bar and tab row, and attaches a
 * click listener to each of the four header icons, all forwarding to onViewClicked, which tells
 * them apart by view id. unbind may run only once; it drops the stored views and detaches those
 * listeners.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  /**
   * The view fields keep each clickable icon so that unbind can remove its listener later.
   */
  private View view7f0901f3;

  private View view7f0901c1;

  private View view7f0901b5;

  private View view7f0901e5;

  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0901f3 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it already handled,
    // so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    view7f0901e5 = view;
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
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.ll = null;

    // Listeners are cleared before the references are dropped, so the icons no longer call back
    // into the fragment.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
  }
}
