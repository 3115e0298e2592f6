/*
 * Looks up the image and four text views of one product row in the row's view and assigns them to
 * a ServiceManageOrderSkuAdapter ViewHolder, then clears them on unbind.
 */
package com.brarano.ui.costco.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ServiceManageOrderSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceManageOrderSkuAdapter.ViewHolder target;

  @UiThread
  public ServiceManageOrderSkuAdapter$ViewHolder_ViewBinding(ServiceManageOrderSkuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image must be a CornerImageView, because the holder calls setRadius on it right after
    // binding; a view of another type makes this lookup throw.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManageOrderSkuAdapter.ViewHolder target = this.target;
    // target is nulled first so a second unbind throws, and the holder's fields are cleared
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
  }
}
