/*
 * Binds FocusClientFragment's annotated view fields from its inflated layout and routes clicks on
 * the box and v_delete views to onViewClicked. unbind reverses all of this. Each required lookup
 * throws if the id is missing or is of another view type, so the layout must contain every one of
 * these ids.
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

public class FocusClientFragment_ViewBinding implements Unbinder {
  private FocusClientFragment target;

  /**
   * These keep the two click sources so unbind can remove their listeners.
   */
  private View view7f0900ad;

  private View view7f090492;

  @UiThread
  public FocusClientFragment_ViewBinding(final FocusClientFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // box is both a bound field and a click source, so it is found once and then cast to CheckBox.
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view7f0900ad = view;
    // A debouncing listener, so a burst of rapid clicks does not reach onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    view7f090492 = view;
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
    FocusClientFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    // Clearing the listeners stops later clicks from calling back into the fragment.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
  }
}
