// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.costco.service;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MyServiceActivity: the constructor fills the activity's view fields and
 * routes every clickable view to onViewClicked, and unbind undoes both.
 */
public class MyServiceActivity_ViewBinding implements Unbinder {
  private MyServiceActivity target;

  /**
   * Each View field here keeps one clickable view so that unbind can remove its listener later.
   */
  private View view7f0b0109;

  private View view7f0b010a;

  private View view7f0b010b;

  private View view7f0b010c;

  private View view7f0b010d;

  private View view7f0b00ad;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target) {
    // Searches the window's decor view, so every bound id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the named type; the
    // quoted text names the field in that error.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ScaleViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Views that are both a field and a click target are found once and then cast, so the same
    // view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view7f0b0109 = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one; all six listeners call the same onViewClicked, which must tell views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'tvRec' and method 'onViewClicked'");
    target.tvRec = Utils.castView(view, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view7f0b010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view7f0b010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    view7f0b010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view7f0b010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AppBarLayout.class);
    // The back icon has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b00ad = view;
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
    MyServiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as released even while the rest of the
    // teardown runs.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbind.
    target.bar = null;
    target.vTitle = null;
    target.tvTitle = null;
    target.vp = null;
    target.rg = null;
    target.tvName = null;
    target.tvOption = null;
    target.tvRec = null;
    target.tvNew = null;
    target.tvSell = null;
    target.tvPrice = null;
    target.rv = null;
    target.topBar = null;

    // Each listener is removed because it captures the target activity; the stored view references
    // are then dropped too.
    view7f0b0109.setOnClickListener(null);
    view7f0b0109 = null;
    view7f0b010a.setOnClickListener(null);
    view7f0b010a = null;
    view7f0b010b.setOnClickListener(null);
    view7f0b010b = null;
    view7f0b010c.setOnClickListener(null);
    view7f0b010c = null;
    view7f0b010d.setOnClickListener(null);
    view7f0b010d = null;
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
  }
}
