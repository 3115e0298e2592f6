/*
 * Connects BlogAddActivity's annotated fields to views in its layout and routes the taps on back,
 * next and place to onViewClicked. Views that get listeners are kept so unbind can detach the
 * listeners and drop every reference.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.FlowLayout;
import com.brarano.widget.NoScrollGridView;

public class BlogAddActivity_ViewBinding implements Unbinder {
  private BlogAddActivity target;

  private View viewTvPlace;

  private View viewIvBack;

  private View viewVNext;

  @UiThread
  public BlogAddActivity_ViewBinding(BlogAddActivity target) {
    // With no source view given, the lookups are made against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogAddActivity_ViewBinding(final BlogAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or has the wrong type, instead
    // of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    viewTvPlace = view;
    // A debouncing listener ignores rapid repeat taps before forwarding the view to onViewClicked,
    // which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    viewVNext = view;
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
    BlogAddActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.et = null;
    target.gv = null;
    target.fl = null;
    target.tvPlace = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which point
    // back at the activity.
    viewTvPlace.setOnClickListener(null);
    viewTvPlace = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewVNext.setOnClickListener(null);
    viewVNext = null;
  }
}
