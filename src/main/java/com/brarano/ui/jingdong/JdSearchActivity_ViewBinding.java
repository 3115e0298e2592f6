/*
 * Binds the search activity's edit text, title bar, list, refresh layout, empty-state text and
 * progress bar. It also routes clicks on the back and search views to onViewClicked. The
 * one-argument constructor binds against the activity's decor view. unbind nulls the fields,
 * detaches both click listeners and can run only once.
 */
package com.brarano.ui.jingdong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class JdSearchActivity_ViewBinding implements Unbinder {
  private JdSearchActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed here.
   */
  private View ivBack;
  private View vSearch;

  @UiThread
  public JdSearchActivity_ViewBinding(JdSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdSearchActivity_ViewBinding(final JdSearchActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps reach onViewClicked once
    // rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
    vSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JdSearchActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.vTitle = null;
    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
    vSearch.setOnClickListener(null);
    vSearch = null;
  }
}
