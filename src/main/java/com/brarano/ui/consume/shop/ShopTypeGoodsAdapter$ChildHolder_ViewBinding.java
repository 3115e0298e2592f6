/*
 * Fills the six view fields of ShopTypeGoodsAdapter.ChildHolder from one goods cell, found by id
 * under source, and sets them back to null on unbind. findRequiredViewAsType throws when an id is
 * absent or the view has another class, so gvitem_consume_item must keep father as a LinearLayout,
 * cover as a CornerImageView and the other four as TextViews. ChildHolder's constructor starts
 * this through ButterKnife.bind before it calls cover.setRadius, so cover is already set by then.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ShopTypeGoodsAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ShopTypeGoodsAdapter.ChildHolder target;

  @UiThread
  public ShopTypeGoodsAdapter$ChildHolder_ViewBinding(ShopTypeGoodsAdapter.ChildHolder target,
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
    ShopTypeGoodsAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw IllegalStateException
    // rather than run twice.
    this.target = null;

    target.father = null;
    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.vipPrice = null;
    target.count = null;
  }
}
