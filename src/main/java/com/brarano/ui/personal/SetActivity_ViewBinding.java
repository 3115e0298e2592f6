// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for SetActivity. It fills four display fields and sends twelve rows, all
 * found only as plain views, to one `onViewClicked(View)`. That handler has to switch on the id of
 * the view it receives.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These twelve fields each keep one clickable row so `unbind` can detach its listener. The
   * activity itself gets no field for any of them.
   */
  private View view7f0b00ad;

  private View view7f0b01e9;

  private View view7f0b01ea;

  private View view7f0b00d2;

  private View view7f0b01eb;

  private View view7f0b018b;

  private View view7f0b01cd;

  private View view7f0b01d8;

  private View view7f0b01ec;

  private View view7f0b01ed;

  private View view7f0b01ee;

  private View view7f0b01ef;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view is the search root, so every id below has to be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Title, title bar, cache and pay views are bound as typed fields with no click handling. A
    // missing id or wrong type throws `IllegalStateException` naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // `findRequiredView` only checks that the id exists. The row's type does not matter because it
    // is used just to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row listener forwards `p0`, the tapped row, so all twelve rows share one handler in
    // the activity.
    view = Utils.findRequiredView(source, R.id.v_info, "method 'onViewClicked'");
    view7f0b01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_pwd, "method 'onViewClicked'");
    view7f0b01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share row is bound like the rest. Its click reaches the same method and is told apart by
    // the row's id.
    view = Utils.findRequiredView(source, R.id.v_share, "method 'onViewClicked'");
    view7f0b00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_about, "method 'onViewClicked'");
    view7f0b01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_agreement, "method 'onViewClicked'");
    view7f0b018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_call, "method 'onViewClicked'");
    view7f0b01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear row's click goes to the shared handler too. The cache text it may affect is the
    // separately bound `tvCache`.
    view = Utils.findRequiredView(source, R.id.v_clear, "method 'onViewClicked'");
    view7f0b01d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout, pay, `v_ruin` and advice rows repeat the pattern. Each missing id fails binding here
    // in turn.
    view = Utils.findRequiredView(source, R.id.v_logout, "method 'onViewClicked'");
    view7f0b01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_pay, "method 'onViewClicked'");
    view7f0b01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_ruin, "method 'onViewClicked'");
    view7f0b01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row bound. Clicks on rows are debounced, so a quick second tap is dropped while one
    // is being handled.
    view = Utils.findRequiredView(source, R.id.v_advice, "method 'onViewClicked'");
    view7f0b01ef = view;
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
    SetActivity target = this.target;
    // A second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four field views are cleared here. The rows never had activity fields.
    target.tvTitle = null;
    target.vTitle = null;
    target.tvCache = null;
    target.tvPay = null;

    // Removing each listener drops its hold on `target`, then the binder's reference to the row is
    // cleared.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b01e9.setOnClickListener(null);
    view7f0b01e9 = null;
    view7f0b01ea.setOnClickListener(null);
    view7f0b01ea = null;
    view7f0b00d2.setOnClickListener(null);
    view7f0b00d2 = null;
    view7f0b01eb.setOnClickListener(null);
    view7f0b01eb = null;
    view7f0b018b.setOnClickListener(null);
    view7f0b018b = null;
    view7f0b01cd.setOnClickListener(null);
    view7f0b01cd = null;
    view7f0b01d8.setOnClickListener(null);
    view7f0b01d8 = null;
    view7f0b01ec.setOnClickListener(null);
    view7f0b01ec = null;
    view7f0b01ed.setOnClickListener(null);
    view7f0b01ed = null;
    view7f0b01ee.setOnClickListener(null);
    view7f0b01ee = null;
    // Final row cleared. Every listener set in the constructor has a matching removal in this
    // list.
    view7f0b01ef.setOnClickListener(null);
    view7f0b01ef = null;
  }
}
