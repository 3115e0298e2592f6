/*
 * Binds ShopTypeFragment's lv, vEmpty and bar to views found by id under the given root view and
 * clears them on unbind. findRequiredViewAsType throws when an id is missing or the view has
 * another class, so the fragment's layout must keep these ids and types.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopTypeFragment_ViewBinding implements Unbinder {
  private ShopTypeFragment target;

  @UiThread
  public ShopTypeFragment_ViewBinding(ShopTypeFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.lv = null;
    target.vEmpty = null;
    target.bar = null;
  }
}
