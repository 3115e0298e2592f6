/*
 * Binds ShopRecommendFragment's annotated fields to views in the inflated layout and sends clicks
 * on eight views to its onViewClicked. The constructor looks up each required view in source,
 * casts it to the field's type and stores it on target. Clickable views are also kept in the
 * numbered fields so that unbind can detach their listeners. unbind must be called exactly once:
 * it nulls every field on the fragment and every kept view, and a second call throws.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.ScaleViewPager;
import com.brarano.widget.WrapViewPager;

public class ShopRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopRecommendFragment target;

  /**
   * Each numbered field keeps one clickable view, assigned in the constructor in this order:
   * iv_rec, iv_hot, iv_city, iv_shop, v_like, v_live, v_cheap, v_good.
   */
  private View view2131296752;

  private View view2131296728;

  private View view2131296707;

  private View view2131296759;

  private View view2131297449;

  private View view2131297451;

  private View view2131297412;

  private View view2131297440;

  @UiThread
  public ShopRecommendFragment_ViewBinding(final ShopRecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent from
    // source or the view is not of the given class, so a layout change shows up when the view is
    // bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ScaleViewPager.class);
    target.rgBanner = Utils.findRequiredViewAsType(source, R.id.rg_banner, "field 'rgBanner'", RadioGroup.class);
    target.vType = Utils.findRequiredViewAsType(source, R.id.v_type, "field 'vType'", WrapViewPager.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'pBar'", ProgressBar.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given the listener through the same View object.
    view = Utils.findRequiredView(source, R.id.iv_rec, "field 'ivRec' and method 'onViewClicked'");
    target.ivRec = Utils.castView(view, R.id.iv_rec, "field 'ivRec'", ImageView.class);
    view2131296752 = view;
    // DebouncingOnClickListener uses one shared enabled flag, so a second click on any of these
    // views before the main thread re-enables it is ignored and a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hot, "field 'ivHot' and method 'onViewClicked'");
    target.ivHot = Utils.castView(view, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_city, "field 'ivCity' and method 'onViewClicked'");
    target.ivCity = Utils.castView(view, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tab containers have no field on the fragment; only the click listener and the kept
    // view exist for them.
    view = Utils.findRequiredView(source, R.id.v_like, "method 'onViewClicked'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_live, "method 'onViewClicked'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cheap, "method 'onViewClicked'");
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_good, "method 'onViewClicked'");
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lists are built in like, live, cheap, good order, which changeTab and the page order depend
    // on. listFilteringNull drops nulls, but every lookup here is required, so all four entries
    // are always present.
    target.tvUps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_like_up, "field 'tvUps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_live_up, "field 'tvUps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_cheap_up, "field 'tvUps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_good_up, "field 'tvUps'", TextView.class));
    target.tvDowns = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_like_down, "field 'tvDowns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_live_down, "field 'tvDowns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_cheap_down, "field 'tvDowns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_good_down, "field 'tvDowns'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommendFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references into the view tree; any later use of
    // these fields in the fragment will find null.
    target.banner = null;
    target.rgBanner = null;
    target.vType = null;
    target.rgType = null;
    target.vp = null;
    target.pBar = null;
    target.ivRec = null;
    target.ivHot = null;
    target.ivCity = null;
    target.ivShop = null;
    target.tvUps = null;
    target.tvDowns = null;

    // Each listener is removed before its view is dropped, so the views no longer reach target
    // through the anonymous listeners.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
  }
}
