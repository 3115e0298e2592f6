/*
 * Fills the video-cell holder's cover image, remove mark and frame from the item view, and nulls
 * them on unbind. It uses the same ids as the photo cell, so both layouts must declare iv, cha and
 * father, with these exact view types.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class BlogAddAdapter$VideoHolder_ViewBinding implements Unbinder {
  private BlogAddAdapter.VideoHolder target;

  @UiThread
  public BlogAddAdapter$VideoHolder_ViewBinding(BlogAddAdapter.VideoHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", ImageView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAddAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any later unbind call throw rather than act on fields
    // that are already cleared.
    this.target = null;

    target.iv = null;
    target.cha = null;
    target.father = null;
  }
}
