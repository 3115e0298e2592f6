/*
 * Finds the row views of a ClientHolder by id and assigns them to its box, pic, name and root
 * fields; unbind sets them back to null. Each lookup throws if the id is missing or, for the typed
 * ones, if the view is of another type.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class FocusClientRvAdapter$ClientHolder_ViewBinding implements Unbinder {
  private FocusClientRvAdapter.ClientHolder target;

  @UiThread
  public FocusClientRvAdapter$ClientHolder_ViewBinding(FocusClientRvAdapter.ClientHolder target,
      View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusClientRvAdapter.ClientHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.pic = null;
    target.name = null;
    target.root = null;
  }
}
