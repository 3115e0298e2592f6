/*
 * Wires DataPickActivity's fields and clicks to its layout. It looks up the title and wheel views
 * and sends clicks on the cancel and next buttons to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root for all lookups. unbind clears the fields and detaches
 * both click listeners, and may run only once.
 */
package com.brarano.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.wheel.WheelView;

public class DataPickActivity_ViewBinding implements Unbinder {
  private DataPickActivity target;

  private View cancelView;
  private View nextView;

  @UiThread
  public DataPickActivity_ViewBinding(DataPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPickActivity_ViewBinding(final DataPickActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.loop, "field 'wheel'", WheelView.class);
    // The description names the method that needs this view; if the id is missing, the lookup
    // throws with that text.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one. A fast double tap on next therefore does not call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheel = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // capture through target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
