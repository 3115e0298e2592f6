/*
 * Connects a VideoHolder to its row's views. The constructor looks up cover, count and box by id
 * in the inflated row, checks their types and assigns them to the holder, and unbind sets them
 * back to null. The quoted field names appear in the error raised when a required view is missing
 * or has another type.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CollectVideoRvAdapter$VideoHolder_ViewBinding implements Unbinder {
  private CollectVideoRvAdapter.VideoHolder target;

  @UiThread
  public CollectVideoRvAdapter$VideoHolder_ViewBinding(CollectVideoRvAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectVideoRvAdapter.VideoHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
    target.box = null;
  }
}
