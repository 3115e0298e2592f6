/*
 * Fills the photo-cell holder's image, remove mark and frame fields from the item view, and nulls
 * them on unbind. Each lookup fails at bind time if the id is absent or has the wrong type, so the
 * holder never keeps a null view.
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

public class BlogAddAdapter$PicHolder_ViewBinding implements Unbinder {
  private BlogAddAdapter.PicHolder target;

  @UiThread
  public BlogAddAdapter$PicHolder_ViewBinding(BlogAddAdapter.PicHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", ImageView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAddAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so a second unbind finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.iv = null;
    target.cha = null;
    target.father = null;
  }
}
