/*
 * Binds the title, tab strip and pager views of TaoBaoHomeActivity from a root view into the
 * activity's fields. It sends clicks on the right-hand title text and on the back icon to the
 * activity's onViewClicked. Every lookup is required, so the layout must already be inflated with
 * all five ids, or binding throws. The two clickable views are held here so unbind can detach
 * their listeners. A second unbind throws instead of silently repeating.
 */
package com.brarano.ui.taobao;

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

public class TaoBaoHomeActivity_ViewBinding implements Unbinder {
  private TaoBaoHomeActivity target;

  private View view2131297321;

  private View view2131296696;

  @UiThread
  public TaoBaoHomeActivity_ViewBinding(TaoBaoHomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoHomeActivity_ViewBinding(final TaoBaoHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297321 = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so a
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The back icon has no field in the activity; it is looked up only to attach the click
    // handler.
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
    TaoBaoHomeActivity target = this.target;
    // Nulling target first means every later call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
