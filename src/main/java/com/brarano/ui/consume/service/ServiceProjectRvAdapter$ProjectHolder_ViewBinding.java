/*
 * Binds the six row views of a ServiceProjectRvAdapter.ProjectHolder from its item view into the
 * holder's fields; each lookup throws, naming the field, if the id is missing or the view has the
 * wrong type. unbind nulls those fields again and may run only once, because it clears target
 * before anything else.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ServiceProjectRvAdapter$ProjectHolder_ViewBinding implements Unbinder {
  private ServiceProjectRvAdapter.ProjectHolder target;

  @UiThread
  public ServiceProjectRvAdapter$ProjectHolder_ViewBinding(ServiceProjectRvAdapter.ProjectHolder target,
      View source) {
    this.target = target;

    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProjectRvAdapter.ProjectHolder target = this.target;
    // Fails on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.father = null;
    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.vipPrice = null;
    target.count = null;
  }
}
