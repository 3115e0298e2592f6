/*
 * Links ServiceApplyActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view and casts it to the field's type. For v_name, v_next
 * and iv_back it installs a debouncing listener that forwards to onViewClicked. Those three views
 * are kept so that unbind can detach their listeners later. unbind clears the fields and the
 * listeners, and it may run only once.
 */
package com.brarano.ui.costco.service;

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

public class ServiceApplyActivity_ViewBinding implements Unbinder {
  private ServiceApplyActivity target;

  private View vNameClick;
  private View vNextClick;
  private View ivBackClick;

  @UiThread
  public ServiceApplyActivity_ViewBinding(ServiceApplyActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceApplyActivity_ViewBinding(final ServiceApplyActivity target, View source) {
    this.target = target;

    // The lookup fails with the quoted description if the id is missing or the view has another
    // type, so layout and field types must stay in step.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_name, "field 'vName' and method 'onViewClicked'");
    target.vName = Utils.castView(view, R.id.v_name, "field 'vName'", LinearLayout.class);
    // Kept only so that unbind can remove this listener.
    vNameClick = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", TextView.class);
    vNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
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
    ServiceApplyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.tvName = null;
    target.vName = null;
    target.vNext = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    vNameClick.setOnClickListener(null);
    vNameClick = null;
    vNextClick.setOnClickListener(null);
    vNextClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
