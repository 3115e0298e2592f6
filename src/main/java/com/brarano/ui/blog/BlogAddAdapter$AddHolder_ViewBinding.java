/*
 * Assigns the add-cell holder's frame field from its item view, and clears it again on unbind. A
 * missing or wrongly typed id fails at bind time.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class BlogAddAdapter$AddHolder_ViewBinding implements Unbinder {
  private BlogAddAdapter.AddHolder target;

  @UiThread
  public BlogAddAdapter$AddHolder_ViewBinding(BlogAddAdapter.AddHolder target, View source) {
    this.target = target;

    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAddAdapter.AddHolder target = this.target;
    // Calling unbind twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.father = null;
  }
}
