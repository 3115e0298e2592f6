/*
 * Connects BeanRecordActivity's title, list, empty view and progress bar fields to views in a
 * layout, and sends clicks on the back view to onViewClicked. The constructor finds and casts each
 * required view and stores it on the activity. unbind clears the fields and the back view's
 * listener, and a second call throws.
 */
package com.brarano.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class BeanRecordActivity_ViewBinding implements Unbinder {
  private BeanRecordActivity target;

  private View view2131296696;

  @UiThread
  public BeanRecordActivity_ViewBinding(BeanRecordActivity target) {
    // Uses the decor view as the search root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanRecordActivity_ViewBinding(final BeanRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
    // The debouncing listener drops rapid repeat taps; the no-argument handler gets no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanRecordActivity target = this.target;
    // target is cleared right after this check, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.lv = null;
    target.vEmpty = null;
    target.bar = null;

    // Removing the listener stops the back view from referring to the activity after unbind.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
