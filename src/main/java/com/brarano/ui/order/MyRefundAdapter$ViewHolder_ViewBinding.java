/*
 * Binds MyRefundAdapter.ViewHolder's seven fields to views found by id in one inflated row.
 * ButterKnife.bind(this, view) in the ViewHolder constructor finds this class by its name. There
 * are no click listeners, so unbind only nulls the fields and guards against a second call.
 */
package com.brarano.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollListView;

public class MyRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRefundAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the row layout lacks that id or holds a view of
   * another type, so a wrong row layout fails on the first inflation.
   */
  @UiThread
  public MyRefundAdapter$ViewHolder_ViewBinding(MyRefundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // lv must be a NoScrollListView, since the adapter sets RefundSkuAdapter on it for each row.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundAdapter.ViewHolder target = this.target;
    // Throws on a second call, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached here, so nulling the fields is all the cleanup needed.
    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.left = null;
    target.right = null;
  }
}
