/*
 * Connects the fields of CollectTaoBaoRvAdapter.GoodsHolder to the views in one inflated row and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind sets every field back to null.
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

public class CollectTaoBaoRvAdapter$GoodsHolder_ViewBinding implements Unbinder {
  private CollectTaoBaoRvAdapter.GoodsHolder target;

  @UiThread
  public CollectTaoBaoRvAdapter$GoodsHolder_ViewBinding(CollectTaoBaoRvAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. The quoted field name appears in that error message.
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
    CollectTaoBaoRvAdapter.GoodsHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
