/*
 * Wires a ServiceEditActivity to its layout. The constructor looks up each required view under a
 * source view and stores it in the activity's fields. Clickable views get debounced listeners that
 * all forward to target.onViewClicked(View), which must tell the clicked view apart. This class
 * keeps its own reference to every clicked view so unbind can later detach those listeners. unbind
 * clears everything once, and a second call throws IllegalStateException.
 */
package com.brarano.ui.costco.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;

public class ServiceEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ServiceEditActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the other view
   * fields below.
   */
  private View view7f09041a;

  private View view7f0901e0;

  private View view7f0901e1;

  private View view7f090209;

  private View view7f09020b;

  private View view7f0901b8;

  private View view7f0904b8;

  @UiThread
  public ServiceEditActivity_ViewBinding(ServiceEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceEditActivity_ViewBinding(final ServiceEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // This view is both a field and a click source, so it is fetched once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    view7f09041a = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so one handler can dispatch on its id.
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_remove, "field 'ivLogoRemove' and method 'onViewClicked'");
    target.ivLogoRemove = Utils.castView(view, R.id.iv_logo_remove, "field 'ivLogoRemove'", ImageView.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", CornerImageView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_remove, "field 'ivVideoRemove' and method 'onViewClicked'");
    target.ivVideoRemove = Utils.castView(view, R.id.iv_video_remove, "field 'ivVideoRemove'", ImageView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    // No activity field holds the back view, so view7f0901b8 is its only reference here, needed
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as the back view: bound for the click only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceEditActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected after unbinding.
    target.tvTitle = null;
    target.vTitle = null;
    target.etName = null;
    target.tvPlace = null;
    target.etAddress = null;
    target.etPhone = null;
    target.ivLogo = null;
    target.ivLogoRemove = null;
    target.ivVideo = null;
    target.ivVideoRemove = null;
    target.gv = null;

    // Removing listeners stops each view from holding an anonymous listener that still references
    // the activity.
    view7f09041a.setOnClickListener(null);
    view7f09041a = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
  }
}
