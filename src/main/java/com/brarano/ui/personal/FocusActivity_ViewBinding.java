/*
 * Connects FocusActivity's annotated fields to its layout. Taps on both the right title button and
 * the back button go to onViewClicked, which receives the tapped view and switches on its id. The
 * one-argument constructor binds against the window's decor view. unbind detaches both listeners,
 * clears the fields and nulls the target first, so calling it twice throws.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.PagerTabLayout;

public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  /**
   * Both stored views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131297321;

  private View view2131296696;

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusActivity_ViewBinding(final FocusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The right title button is both a bound field and a click source, so it is looked up once and
    // then cast into tvRight.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297321 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap toggles edit mode once rather than
    // flipping it straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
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
    FocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;
    target.tvRight = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // into the activity.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
