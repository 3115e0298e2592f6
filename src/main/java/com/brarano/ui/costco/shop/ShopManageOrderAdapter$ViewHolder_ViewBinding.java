/*
 * Looks up the six row views of ShopManageOrderAdapter.ViewHolder by id inside a row view and
 * assigns them to its fields, then clears those fields again in unbind.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollListView;

public class ShopManageOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopManageOrderAdapter.ViewHolder target;

  @UiThread
  public ShopManageOrderAdapter$ViewHolder_ViewBinding(ShopManageOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a row layout that lacks one of these ids or
    // holds another view type fails here.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The view with id tv_right fills the field btn.
    target.btn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageOrderAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.btn = null;
  }
}
