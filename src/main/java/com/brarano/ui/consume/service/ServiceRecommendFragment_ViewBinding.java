/*
 * Connects a ServiceRecommendFragment to its inflated layout. The constructor looks up each
 * required view in source and casts it into the fragment's fields. It also wires six clickable
 * views to the one onViewClicked handler, and unbind undoes all of this. This object keeps the six
 * clicked views in its own fields so that unbind can still detach their listeners after the
 * fragment's references are cleared. The constructor runs on the UI thread against a fully
 * inflated layout, and unbind may run only once.
 */
package com.brarano.ui.consume.service;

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

public class ServiceRecommendFragment_ViewBinding implements Unbinder {
  private ServiceRecommendFragment target;

  /**
   * Each of these fields holds a view that received a click listener, kept so unbind can remove
   * that listener; all are null after unbind.
   */
  private View view7f0901c3;

  private View view7f0901f5;

  private View view7f0904a9;

  private View view7f0904ab;

  private View view7f090484;

  private View view7f0904a0;

  @UiThread
  public ServiceRecommendFragment_ViewBinding(final ServiceRecommendFragment target, View source) {
    this.target = target;

    // Reused for every view that is both looked up and given a listener, since the raw View is
    // needed for storing and for setOnClickListener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ScaleViewPager.class);
    target.rgBanner = Utils.findRequiredViewAsType(source, R.id.rg_banner, "field 'rgBanner'", RadioGroup.class);
    target.vType = Utils.findRequiredViewAsType(source, R.id.v_type, "field 'vType'", WrapViewPager.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'pBar'", ProgressBar.class);
    // The lookup throws if the id is missing from source. The description names both the field and
    // the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_city, "field 'ivCity' and method 'onViewClicked'");
    target.ivCity = Utils.castView(view, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view7f0901c3 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share this handler, and the fragment tells them apart by the clicked view
        // passed in p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_like, v_live, v_cheap and v_good are bound only for clicks, so the fragment has no field
    // for them and only this object keeps them.
    view = Utils.findRequiredView(source, R.id.v_like, "method 'onViewClicked'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_live, "method 'onViewClicked'");
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cheap, "method 'onViewClicked'");
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_good, "method 'onViewClicked'");
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups run in the order like, live, cheap, good, so index 0 of tvUps is the like label
    // and index 3 is the good label. tvDowns uses the same order, so the fragment can address an
    // up/down pair by one index.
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
    ServiceRecommendFragment target = this.target;
    // Nulling target before anything else makes a second unbind fail with this exception instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rgBanner = null;
    target.vType = null;
    target.rgType = null;
    target.vp = null;
    target.pBar = null;
    target.ivCity = null;
    target.ivService = null;
    target.tvUps = null;
    target.tvDowns = null;

    // Removing each listener drops the anonymous listener that captures target, so these views
    // stop referring to the fragment.
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
  }
}
