/*
 * Wires a GoodsHolder to its row views: the constructor looks up each view by id and stores it in
 * the holder's matching field, and unbind later sets those fields back to null so the holder lets
 * go of the views.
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

public class ShopGoodsRvAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private ShopGoodsRvAdapter.GoodsHolder target;

  @UiThread
  public ShopGoodsRvAdapter$GoodsHolder_ViewBinding(ShopGoodsRvAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout with the named type; otherwise
    // construction fails with a message naming the field.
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
    ShopGoodsRvAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.father = null;
    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.vipPrice = null;
    target.count = null;
  }
}
