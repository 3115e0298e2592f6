/*
 * Connects ShopApplyActivity to its layout: it finds the title, name text, name row and next
 * button by id and sends clicks on the name row, next button and iv_back to onViewClicked. Each
 * clickable view is kept in its own field so unbind can remove the listener again. The
 * one-argument constructor binds against the activity's whole window.
 */
package com.brarano.ui.costco.shop;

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

public class ShopApplyActivity_ViewBinding implements Unbinder {
  private ShopApplyActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; iv_back's view has no field in the
   * activity and is held solely here.
   */
  private View view7f0904b6;

  private View view7f0904b8;

  private View view7f0901b8;

  @UiThread
  public ShopApplyActivity_ViewBinding(ShopApplyActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopApplyActivity_ViewBinding(final ShopApplyActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is looked up once and then used twice: as the vName field after a checked cast, and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.v_name, "field 'vName' and method 'onViewClicked'");
    target.vName = Utils.castView(view, R.id.v_name, "field 'vName'", LinearLayout.class);
    view7f0904b6 = view;
    // DebouncingOnClickListener drops fast repeated taps, so a double tap starts only one
    // RealNameActivity or ShopEditActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", TextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back only gets a listener; the activity has no field for it.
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
    ShopApplyActivity target = this.target;
    // Like the holder binding, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.tvName = null;
    target.vName = null;
    target.vNext = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous listener classes.
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
