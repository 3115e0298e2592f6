/*
 * Looks up the six views of the off-shelf list screen under a root view, assigns them to the
 * activity's fields, and sends back-button clicks to its no-argument onViewClicked. unbind clears
 * those fields and the back listener once; calling it again throws.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class GoodsOffShelfActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private GoodsOffShelfActivity target;

  private View ivBackClickView;

  /**
   * Uses the decor view, so the content view must already be set before this constructor runs.
   */
  @UiThread
  public GoodsOffShelfActivity_ViewBinding(GoodsOffShelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOffShelfActivity_ViewBinding(final GoodsOffShelfActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // The back view is looked up only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, because this is the only view bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOffShelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
