/*
 * Wires CostcoManageActivity to its layout. It finds the eight annotated views by id and stores
 * them on the activity. It then gives each of the ten clickable ids a debounced listener that
 * forwards to onViewClicked. Each clicked view is also kept in a field of this class so that
 * unbind can detach its listener. unbind clears the activity's fields and listeners, and it may
 * run only once.
 */
package com.brarano.ui.costco;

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

public class CostcoManageActivity_ViewBinding implements Unbinder {
  private CostcoManageActivity target;

  /**
   * These fields hold the clicked views only so that unbind can reach them. Apart from v_scan, the
   * click ids have no activity field.
   */
  private View view2131297497;

  private View view2131296696;

  private View view2131297516;

  private View view2131297429;

  private View view2131297465;

  private View view2131297388;

  private View view2131297467;

  private View view2131297486;

  private View view2131297445;

  private View view2131297424;

  @UiThread
  public CostcoManageActivity_ViewBinding(CostcoManageActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostcoManageActivity_ViewBinding(final CostcoManageActivity target, View source) {
    this.target = target;

    // view is reused for each lookup. Each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    // v_scan is both a field and a click target. It is found as a plain View, cast to LinearLayout
    // for the field and then given the listener. The message names both uses in case the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.v_scan, "field 'vScan' and method 'onViewClicked'");
    target.vScan = Utils.castView(view, R.id.v_scan, "field 'vScan'", LinearLayout.class);
    view2131297497 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, so a quick double tap normally starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click id is required, so a layout that lacks one throws during binding instead of
    // silently dropping the tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_edit, "method 'onViewClicked'");
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_trade, "method 'onViewClicked'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add, "method 'onViewClicked'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_off, "method 'onViewClicked'");
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_order, "method 'onViewClicked'");
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_refund, "method 'onViewClicked'");
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coupon, "method 'onViewClicked'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_income, "method 'onViewClicked'");
    view2131297445 = view;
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
    CostcoManageActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvAdd = null;
    target.tvOff = null;
    target.tvIncome = null;
    target.vScan = null;

    // Detaching each listener matters because the anonymous listeners hold the final target.
    // Otherwise, a view kept alive elsewhere would keep the activity reachable.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
  }
}
