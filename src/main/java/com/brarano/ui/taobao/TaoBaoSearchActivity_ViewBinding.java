/*
 * Attaches a TaoBaoSearchActivity's views to its fields and routes clicks on its back and search
 * views to the activity's single onViewClicked handler. The constructor looks up every view in the
 * given root once, and unbind later nulls those fields and removes the listeners. unbind may be
 * called only once per binding.
 */
package com.brarano.ui.taobao;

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

public class TaoBaoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private TaoBaoSearchActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners afterwards.
   */
  private View view7f0901b8;

  private View view7f0904da;

  @UiThread
  public TaoBaoSearchActivity_ViewBinding(TaoBaoSearchActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoSearchActivity_ViewBinding(final TaoBaoSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view has a different
    // type, so a layout mismatch fails here and not later in use.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901b8 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views call the same handler, so onViewClicked has to tell them apart by the id of the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
    view7f0904da = view;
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
    TaoBaoSearchActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.vTitle = null;
    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;

    // Removing the listeners lets the views stop holding the activity through these anonymous
    // listeners.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
  }
}
