// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for MyCouponActivity: it finds the title, tab strip and pager views and
 * wires the back button to the activity's no-argument `onViewClicked`.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Holds the back button so `unbind` can take its listener off again.
   */
  private View view7f0b00ad;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The window's decor view is the search root, so ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Throws `IllegalStateException` mentioning `onViewClicked` if the layout has no `iv_back`.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b00ad = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on back runs `onViewClicked` once.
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
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    // The listener holds `target`. Removing it keeps the view from pointing back at the activity
    // after unbinding.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
  }
}
