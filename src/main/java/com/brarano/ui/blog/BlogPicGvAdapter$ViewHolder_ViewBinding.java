/*
 * Fills a BlogPicGvAdapter.ViewHolder's cover, play and count fields from a cell view and fails if
 * any id is missing; unbind clears the fields again. A second unbind throws, because the first one
 * sets target to null.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class BlogPicGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogPicGvAdapter.ViewHolder target;

  @UiThread
  public BlogPicGvAdapter$ViewHolder_ViewBinding(BlogPicGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks the found view against the declared type, so a type mismatch in the
    // layout fails here at bind time.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogPicGvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.play = null;
    target.count = null;
  }
}
