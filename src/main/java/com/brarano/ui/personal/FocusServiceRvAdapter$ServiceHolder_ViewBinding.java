/*
 * Fills a `ServiceHolder`'s six view fields by looking up ids in the row view. ButterKnife's
 * `findRequiredViewAsType` throws if an id is missing or the view has the wrong type. `unbind`
 * nulls those fields and drops the holder reference, so binding and unbinding each happen once per
 * holder.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class FocusServiceRvAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private FocusServiceRvAdapter.ServiceHolder target;

  @UiThread
  public FocusServiceRvAdapter$ServiceHolder_ViewBinding(FocusServiceRvAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusServiceRvAdapter.ServiceHolder target = this.target;
    // Clearing `target` before nulling the fields makes a second `unbind` call fail here rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.avatar = null;
    target.name = null;
    target.count = null;
    target.distance = null;
    target.father = null;
  }
}
