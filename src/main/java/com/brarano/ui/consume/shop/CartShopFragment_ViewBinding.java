/*
 * Connects CartShopFragment's annotated fields to the views in its layout and routes clicks on
 * box, tv_next and tv_delete to onViewClicked. The constructor fills the fields from the source
 * view; unbind clears them and detaches the listeners, and it may run only once per binding.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class CartShopFragment_ViewBinding implements Unbinder {
  private CartShopFragment target;

  /**
   * These three fields keep the views that were given click listeners, so unbind can detach them.
   */
  private View view2131296429;

  private View view2131297288;

  private View view2131297225;

  @UiThread
  public CartShopFragment_ViewBinding(final CartShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // Each clickable view is looked up once, cast into its field, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view2131296429 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, which limits duplicate onViewClicked calls from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131297225 = view;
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
    CartShopFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.tvTotal = null;
    target.tvNext = null;
    target.tvDelete = null;

    // Removing the listeners drops their reference to target, so the fragment is not kept alive by
    // its views.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
