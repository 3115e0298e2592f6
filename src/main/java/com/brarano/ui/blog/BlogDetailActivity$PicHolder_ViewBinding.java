/*
 * Binds PicHolder's pic and btn fields to views found by id in a media row, failing if either id
 * is missing or has the wrong type; unbind clears both fields and throws if called twice.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class BlogDetailActivity$PicHolder_ViewBinding implements Unbinder {
  private BlogDetailActivity.PicHolder target;

  @UiThread
  public BlogDetailActivity$PicHolder_ViewBinding(BlogDetailActivity.PicHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogDetailActivity.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first sends any repeated unbind to the guard above.
    this.target = null;

    target.pic = null;
    target.btn = null;
  }
}
