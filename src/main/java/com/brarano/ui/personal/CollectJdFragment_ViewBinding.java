/*
 * Attaches CollectJdFragment to its inflated layout through Butter Knife. Each required view is
 * found in source and stored in the fragment, and box and v_delete both forward clicks to
 * onViewClicked. The lookups fail at once if an id is missing or has another type. unbind clears
 * the fields and listeners and may be called only once.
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

public class CollectJdFragment_ViewBinding implements Unbinder {
  private CollectJdFragment target;

  /**
   * Held so unbind can remove the listener set on box; view7f090492 holds v_delete for the same
   * reason.
   */
  private View view7f0900ad;

  private View view7f090492;

  @UiThread
  public CollectJdFragment_ViewBinding(final CollectJdFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    // One lookup serves both the box field and its click handler, so the cast checks that the view
    // is a CheckBox.
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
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
    CollectJdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    // Removing the listeners ends the views' link to the fragment, which the anonymous listeners
    // capture.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
  }
}
