/*
 * Finds the picture cell's image view by id and casts it to CornerImageView, and unbind clears it
 * again.
 */
package com.brarano.ui.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CommentPicGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentPicGvAdapter.ViewHolder target;

  @UiThread
  public CommentPicGvAdapter$ViewHolder_ViewBinding(CommentPicGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not a CornerImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPicGvAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
