/*
 * Fills FocusServiceFragment's view fields and sends clicks on the select-all box and the delete
 * view to onViewClicked. Both clicked views are kept in boxView and deleteView so unbind can
 * remove their listeners. The clicks go through DebouncingOnClickListener, which ignores repeated
 * clicks that arrive in quick succession.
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

public class FocusServiceFragment_ViewBinding implements Unbinder {
  private FocusServiceFragment target;

  private View boxView;

  private View deleteView;

  @UiThread
  public FocusServiceFragment_ViewBinding(final FocusServiceFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    View view;
    // The box is looked up once as a plain View for the click listener, then cast to CheckBox for
    // the field.
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    boxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    // v_delete has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    deleteView = view;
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
    FocusServiceFragment target = this.target;
    // A second unbind throws. After the fields are cleared, the click listeners are removed so
    // these views no longer call into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    boxView.setOnClickListener(null);
    boxView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
