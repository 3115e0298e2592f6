/*
 * Fills an AddHolder's add field from the item view when the holder binds itself, and clears that
 * field on unbind.
 */
package com.brarano.ui.costco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class CostcoEditPicGvAdapter$AddHolder_ViewBinding implements Unbinder {
  private CostcoEditPicGvAdapter.AddHolder target;

  @UiThread
  public CostcoEditPicGvAdapter$AddHolder_ViewBinding(CostcoEditPicGvAdapter.AddHolder target,
      View source) {
    this.target = target;

    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CostcoEditPicGvAdapter.AddHolder target = this.target;
    // A second unbind finds the target already null and throws, so the binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
  }
}
