/*
 * Fills the view fields of MyShopGoodsRvAdapter.GoodsHolder from a row view and clears them again
 * on unbind. GoodsHolder's constructor triggers it through ButterKnife.bind. Each field is found
 * by id and checked for the expected type.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class MyShopGoodsRvAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private MyShopGoodsRvAdapter.GoodsHolder target;

  @UiThread
  public MyShopGoodsRvAdapter$GoodsHolder_ViewBinding(MyShopGoodsRvAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. The quoted text names the field in that error.
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // btn is declared as a plain View, so it is only looked up, with no cast.
    target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopGoodsRvAdapter.GoodsHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.father = null;
    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.vipPrice = null;
    target.count = null;
    target.btn = null;
  }
}
