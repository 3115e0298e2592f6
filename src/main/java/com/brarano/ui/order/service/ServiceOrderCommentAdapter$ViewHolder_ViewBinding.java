/*
 * Binds the four views of a review row onto its ViewHolder fields and nulls them on unbind. The
 * constructor must run before the holder's fields are read.
 */
package com.brarano.ui.order.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ServiceOrderCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderCommentAdapter.ViewHolder target;

  @UiThread
  public ServiceOrderCommentAdapter$ViewHolder_ViewBinding(
      ServiceOrderCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.pic = null;
    target.name = null;
    target.btn = null;
    target.spec = null;
  }
}
