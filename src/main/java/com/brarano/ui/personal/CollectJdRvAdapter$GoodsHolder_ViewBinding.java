/*
 * Binds the eight views of a GoodsHolder by id and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, which fails when a view is missing or is not of the expected type.
 * unbind may run only once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CollectJdRvAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private CollectJdRvAdapter.GoodsHolder target;

  @UiThread
  public CollectJdRvAdapter$GoodsHolder_ViewBinding(CollectJdRvAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectJdRvAdapter.GoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects every later call.
    this.target = null;

    target.cover = null;
    target.name = null;
    target.price = null;
    target.count = null;
    target.earn = null;
    target.coupon = null;
    target.father = null;
    target.box = null;
  }
}
