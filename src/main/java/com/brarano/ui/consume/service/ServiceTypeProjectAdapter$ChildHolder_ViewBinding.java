/*
 * Fills a ServiceTypeProjectAdapter.ChildHolder from a card view. The constructor looks up each
 * required view by id and type and assigns it to the matching holder field, and unbind clears
 * those fields again. ButterKnife.bind in the ChildHolder constructor leads here, so each id used
 * below must exist in the card layout with the stated view type. Otherwise the lookup throws, and
 * the quoted field name identifies the failing view.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ServiceTypeProjectAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a repeated unbind can be detected.
   */
  private ServiceTypeProjectAdapter.ChildHolder target;

  @UiThread
  public ServiceTypeProjectAdapter$ChildHolder_ViewBinding(ServiceTypeProjectAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeProjectAdapter.ChildHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.father = null;
    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.vipPrice = null;
    target.count = null;
  }
}
