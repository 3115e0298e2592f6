/*
 * Fills a ServiceTypeProjectAdapter.ParentHolder with the row's left and right FrameLayouts,
 * looked up by id, and unbind nulls them again. If the row layout lacks either id, or holds
 * another view type there, construction throws.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ServiceTypeProjectAdapter$ParentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind, so calling unbind twice throws.
   */
  private ServiceTypeProjectAdapter.ParentHolder target;

  @UiThread
  public ServiceTypeProjectAdapter$ParentHolder_ViewBinding(ServiceTypeProjectAdapter.ParentHolder target,
      View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", FrameLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeProjectAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
