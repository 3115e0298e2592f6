/*
 * Binds ClientShopActivity's annotated fields to views looked up by resource id in a source view,
 * and routes clicks on the back button, follow button and four sort tabs to onViewClicked. Each
 * clickable view is kept in its own field so unbind can detach its listener. Binding must run
 * after the activity's layout is set, because findRequiredView throws when an id is missing.
 * unbind clears the activity's view fields and listeners and may run only once.
 */
package com.brarano.ui.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.ScaleViewPager;

public class ClientShopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private ClientShopActivity target;

  private View view7f09040e;

  private View view7f090423;

  private View view7f09042f;

  private View view7f090407;

  private View view7f09041f;

  private View view7f0901b8;

  @UiThread
  public ClientShopActivity_ViewBinding(ClientShopActivity target) {
    // Uses the window's decor view as the source, so lookups cover the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientShopActivity_ViewBinding(final ClientShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Views that are both a field and a click target are found once, then castView checks their
    // type; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view7f09040e = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ScaleViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'tvRec' and method 'onViewClicked'");
    target.tvRec = Utils.castView(view, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view7f090423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AppBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // iv_back has no field in the activity; only its listener is bound, so view7f0901b8 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientShopActivity target = this.target;
    // Nulling target before clearing the fields makes a second call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvName = null;
    target.tvOption = null;
    target.vp = null;
    target.rg = null;
    target.tvRec = null;
    target.tvSell = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.topBar = null;
    target.rv = null;
    target.bar = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
