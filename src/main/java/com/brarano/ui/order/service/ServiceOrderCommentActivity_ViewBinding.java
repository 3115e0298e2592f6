/*
 * Binds the comment list screen: it fills the title and list fields and wires the back button to
 * onViewClicked. unbind clears those fields and removes the click listener, and it may run only
 * once.
 */
package com.brarano.ui.order.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class ServiceOrderCommentActivity_ViewBinding implements Unbinder {
  private ServiceOrderCommentActivity target;

  private View viewIvBack;

  /**
   * With only the activity given, views are looked up from its window's decor view.
   */
  @UiThread
  public ServiceOrderCommentActivity_ViewBinding(ServiceOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderCommentActivity_ViewBinding(final ServiceOrderCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The back button is looked up without a type because only its click is needed, and it is kept
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener stops a rapid second tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderCommentActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.lv = null;

    // Removing the listener breaks the button's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
