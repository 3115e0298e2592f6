/*
 * Connects WalletActivity to its layout. The constructor looks up the four annotated views and
 * stores them in the activity's fields, then attaches a click listener to six views. All six
 * forward to onViewClicked, where the view id decides the action. unbind undoes both steps so the
 * views and listeners no longer reference the activity.
 */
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

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * This is set once in the constructor and cleared by unbind; null afterwards marks the binding
   * as released.
   */
  private WalletActivity target;

  /**
   * These View fields keep the clicked views only so that unbind can remove their listeners later.
   */
  private View view7f0901b8;

  private View view7f0904cb;

  private View view7f090498;

  private View view7f0904bc;

  private View view7f0904cc;

  private View view7f0904f3;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout and the fields must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
    // double tap from starting a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_recharge, "method 'onViewClicked'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_exchange, "method 'onViewClicked'");
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_over, "method 'onViewClicked'");
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_recharge_record, "method 'onViewClicked'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_withdraw_record, "method 'onViewClicked'");
    view7f0904f3 = view;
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
    WalletActivity target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvCoin = null;
    target.tvOver = null;

    // Clearing the listeners matters because each anonymous listener captures target, which would
    // otherwise keep the activity reachable from its views.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
  }
}
