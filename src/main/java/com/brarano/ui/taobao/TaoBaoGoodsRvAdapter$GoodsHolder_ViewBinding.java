/*
 * Fills the seven view fields of a TaoBaoGoodsRvAdapter.GoodsHolder from its row layout, and
 * clears them again in unbind. Each lookup is required: a row layout lacking any of these ids
 * throws while the holder is being built, quoting the description string given for that field.
 * unbind works once; a second call throws, because target has already been cleared.
 */
package com.brarano.ui.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class TaoBaoGoodsRvAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private TaoBaoGoodsRvAdapter.GoodsHolder target;

  @UiThread
  public TaoBaoGoodsRvAdapter$GoodsHolder_ViewBinding(TaoBaoGoodsRvAdapter.GoodsHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoGoodsRvAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder is marked released first, so a repeated unbind fails at the null check instead of
    // clearing fields twice.
    this.target = null;

    target.cover = null;
    target.name = null;
    target.price = null;
    target.count = null;
    target.earn = null;
    target.coupon = null;
    target.father = null;
  }
}
