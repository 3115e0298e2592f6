/*
 * Binds CollectTaoBaoFragment's six view fields and sends clicks on box and v_delete to
 * onViewClicked through DebouncingOnClickListener, which debounces rapid repeat clicks. The box
 * view is found once, cast to CheckBox, and kept in boxClickView so that unbind can remove its
 * listener. v_delete has no field on the fragment; its view is kept only for that purpose.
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

public class CollectTaoBaoFragment_ViewBinding implements Unbinder {
  private CollectTaoBaoFragment target;

  private View boxClickView;
  private View vDeleteClickView;

  @UiThread
  public CollectTaoBaoFragment_ViewBinding(final CollectTaoBaoFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // Looked up with findRequiredView and then cast, because the same view both fills a field and
    // takes the click listener.
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    boxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    vDeleteClickView = view;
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
    CollectTaoBaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind throws.
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    boxClickView.setOnClickListener(null);
    boxClickView = null;
    vDeleteClickView.setOnClickListener(null);
    vDeleteClickView = null;
  }
}
