/*
 * Fills a PicHolder's picture and delete-mark fields from the item view, and clears both on
 * unbind. The holder's constructor uses them right after binding.
 */
package com.brarano.ui.costco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CostcoEditPicGvAdapter$PicHolder_ViewBinding implements Unbinder {
  private CostcoEditPicGvAdapter.PicHolder target;

  @UiThread
  public CostcoEditPicGvAdapter$PicHolder_ViewBinding(CostcoEditPicGvAdapter.PicHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.iv is missing or is not a CornerImageView, so a wrong
    // layout fails at bind time.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostcoEditPicGvAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.cha = null;
  }
}
