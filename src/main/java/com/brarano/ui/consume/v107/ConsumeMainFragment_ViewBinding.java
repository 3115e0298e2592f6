/*
 * Binds ConsumeMainFragment's annotated fields and click handlers to views in its inflated layout,
 * and releases them again. The constructor looks up every view at once, assigns the fields and
 * routes eleven click targets to onViewClicked. It keeps each clicked view in its own field so
 * that unbind can later clear the listeners. unbind must be called once, after which the
 * fragment's view fields are null.
 */
package com.brarano.ui.consume.v107;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.ScaleViewPager;
import com.brarano.widget.WrapViewPager;

public class ConsumeMainFragment_ViewBinding implements Unbinder {
  private ConsumeMainFragment target;

  /**
   * Each field of this kind keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131297498;

  private View view2131296705;

  private View view2131296744;

  private View view2131296752;

  private View view2131296728;

  private View view2131296707;

  private View view2131296759;

  private View view2131297449;

  private View view2131297451;

  private View view2131297440;

  private View view2131297412;

  @UiThread
  public ConsumeMainFragment_ViewBinding(final ConsumeMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the member in that error.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ScaleViewPager.class);
    target.rgBanner = Utils.findRequiredViewAsType(source, R.id.rg_banner, "field 'rgBanner'", RadioGroup.class);
    target.vType = Utils.findRequiredViewAsType(source, R.id.v_type, "field 'vType'", WrapViewPager.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'pBar'", ProgressBar.class);
    // iv_option is looked up once and used both for the ivOption field and for the click handler,
    // so findRequiredView and castView replace the single typed lookup.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onViewClicked'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view2131297498 = view;
    // DebouncingOnClickListener drops further clicks until its shared enabled flag is reset on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining targets have no field, only a click handler; every one calls the same
    // onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rec, "method 'onViewClicked'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hot, "method 'onViewClicked'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_city, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.v_good, "method 'onViewClicked'");
    view2131297440 = view;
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
    // All four lookups are required and throw instead of returning null, so the list always has
    // four entries in the declared order.
    target.tvUps = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_like_up, "field 'tvUps'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cheap_up, "field 'tvUps'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_good_up, "field 'tvUps'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_live_up, "field 'tvUps'", TextView.class));
    target.tvDowns = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_like_down, "field 'tvDowns'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cheap_down, "field 'tvDowns'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_good_down, "field 'tvDowns'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_live_down, "field 'tvDowns'", TextView.class));
    // These four icons are also click targets above; here they are looked up again only to fill
    // the list.
    target.ivIcons = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_rec, "field 'ivIcons'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_hot, "field 'ivIcons'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_city, "field 'ivIcons'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_shop, "field 'ivIcons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeMainFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the fragment
    // even as it tears down.
    this.target = null;

    target.vTitle = null;
    target.banner = null;
    target.rgBanner = null;
    target.vType = null;
    target.rgType = null;
    target.vp = null;
    target.pBar = null;
    target.ivOption = null;
    target.tvUps = null;
    target.tvDowns = null;
    target.ivIcons = null;

    // Clearing each listener drops the view's reference to the fragment through the click
    // callback.
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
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
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
  }
}
