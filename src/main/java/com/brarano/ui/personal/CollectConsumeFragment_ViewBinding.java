/*
 * Wires CollectConsumeFragment to its layout with Butter Knife. The constructor finds each
 * required view in source, stores it in the fragment's fields and sends clicks on box and v_delete
 * to the fragment's onViewClicked; unbind undoes all of it. A missing or wrongly typed view makes
 * the lookup fail during construction. unbind may run only once, and after it the fragment's view
 * fields are null.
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

public class CollectConsumeFragment_ViewBinding implements Unbinder {
  private CollectConsumeFragment target;

  /**
   * Kept only so unbind can detach the click listener from the box view; view7f090492 does the
   * same for v_delete.
   */
  private View view7f0900ad;

  private View view7f090492;

  @UiThread
  public CollectConsumeFragment_ViewBinding(final CollectConsumeFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view7f0900ad = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    // v_delete has no fragment field; it is looked up only so the click handler can be attached.
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    view7f090492 = view;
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
    CollectConsumeFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
  }
}
