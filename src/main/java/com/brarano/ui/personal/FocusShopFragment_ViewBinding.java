/*
 * Looks up the fragment's views by id into its fields and sends clicks on `box` and `v_delete` to
 * `onViewClicked`. The clicks go through ButterKnife's `DebouncingOnClickListener`, which ignores
 * rapid repeat clicks. `unbind` nulls the fields, removes both click listeners and drops the
 * fragment reference, and a second call throws.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class FocusShopFragment_ViewBinding implements Unbinder {
  private FocusShopFragment target;

  /**
   * The clickable views are kept here only so `unbind` can detach their listeners.
   */
  private View boxView;

  private View deleteView;

  @UiThread
  public FocusShopFragment_ViewBinding(final FocusShopFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // `box` is both a field and a click source, so it is found once, cast to `CheckBox` for the
    // field, and given the listener.
    View view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    boxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    // `v_delete` only has a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    deleteView = view;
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
    FocusShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    boxView.setOnClickListener(null);
    boxView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
