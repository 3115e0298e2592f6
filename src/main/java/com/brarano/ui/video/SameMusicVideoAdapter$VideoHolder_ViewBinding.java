/*
 * Fills VideoHolder's cover and count fields from an item view and nulls them again on unbind. A
 * missing or wrong-typed view makes the lookup fail. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class SameMusicVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SameMusicVideoAdapter.VideoHolder target;

  @UiThread
  public SameMusicVideoAdapter$VideoHolder_ViewBinding(SameMusicVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameMusicVideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
  }
}
