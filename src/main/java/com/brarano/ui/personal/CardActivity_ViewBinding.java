/*
 * Connects CardActivity's annotated fields and its onViewClicked handler to views in the layout.
 * The action button serves as both a field and a click target. Back and action clicks both go to
 * onViewClicked, which branches on the view id. Listener views are stored in fields so that unbind
 * can detach them.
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

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View view7f09040d;

  private View view7f0901b8;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // Resolves ids from the window's decor view, which is the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_ope is looked up only once as a plain View, because it is both a field and a click
    // target. castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ope, "field 'tvOpe' and method 'onViewClicked'");
    target.tvOpe = Utils.castView(view, R.id.tv_ope, "field 'tvOpe'", TextView.class);
    // Kept so that unbind can remove the listener from the action button.
    view7f09040d = view;
    // The debouncing listener drops further clicks until the next frame, so one tap cannot open
    // the pay pop-up twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The back view has no field, so it is stored only for detaching its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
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
    CardActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvContent = null;
    target.tvOpe = null;
    target.tvDate = null;

    // Removes the listeners, which capture target, so the views stop referencing the activity.
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
