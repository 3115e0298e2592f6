/*
 * Fills the seven view fields of RefundManageAdapter.ViewHolder from one row view and clears them
 * again on unbind. The ViewHolder constructor calls ButterKnife.bind on the freshly inflated row,
 * which leads here, so every field is set before setUI writes into it.
 */
package com.brarano.ui.costco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollListView;

public class RefundManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundManageAdapter.ViewHolder target;

  @UiThread
  public RefundManageAdapter$ViewHolder_ViewBinding(RefundManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so a layout
    // mismatch shows up as soon as a row is inflated.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundManageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.left = null;
    target.right = null;
  }
}
