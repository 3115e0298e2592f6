/*
 * Connects a GoodsHolder to the views inside one card by id, checking that each view exists and
 * has the expected type, and clears those references on unbind. It must receive the card's root
 * view, and that layout has to contain cover, name, price, count, earn, coupon and father.
 */
package com.brarano.ui.jingdong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class JdGoodsRvAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private JdGoodsRvAdapter.GoodsHolder target;

  @UiThread
  public JdGoodsRvAdapter$GoodsHolder_ViewBinding(JdGoodsRvAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is of another type, so a
    // mismatched layout fails here rather than during binding.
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
    JdGoodsRvAdapter.GoodsHolder target = this.target;
    // A second unbind is rejected because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
