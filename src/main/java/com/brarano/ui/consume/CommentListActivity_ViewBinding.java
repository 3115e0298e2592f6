/*
 * Binds CommentListActivity's single views, its list of four tab labels and five click handlers to
 * views found in a layout, and releases them on unbind. The one-argument constructor searches the
 * activity's decor view. Each required lookup throws when the id is missing or the view has the
 * wrong type. A layout without any of these ids therefore fails at bind time, not later in the
 * activity.
 */
package com.brarano.ui.consume;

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

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View ivBackView;

  private View tvAllView;

  private View tvPicView;

  private View tvGoodView;

  private View tvBadView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    View view;
    // All five click targets share onViewClicked, which switches on the clicked view's id. The
    // debounced listener suppresses repeat clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "method 'onViewClicked'");
    tvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "method 'onViewClicked'");
    tvBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order is all, pic, good, bad, which is the order clickType and the callback index
    // into, so positions 0 to 3 must stay this way. Each lookup is required, so the filtered list
    // always holds all four.
    target.tvs = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_all, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_pic, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_good, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_bad, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A cleared target marks the binding as already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    // Nulling the fields and the list lets the activity's views be collected once unbound.
    target.tvs = null;

    // The tab views are also in tvs, but each one had its own listener, so each is detached
    // separately.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    tvGoodView.setOnClickListener(null);
    tvGoodView = null;
    tvBadView.setOnClickListener(null);
    tvBadView = null;
  }
}
