/*
 * Binds the five view fields of a gift-row ViewHolder by id and clears them in unbind;
 * ButterKnife.bind in the ViewHolder constructor triggers the binding. A missing view, or one of
 * the wrong type, in the row layout fails during binding.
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

public class GiftRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftRecordAdapter.ViewHolder target;

  @UiThread
  public GiftRecordAdapter$ViewHolder_ViewBinding(GiftRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // This must be a CornerImageView because the ViewHolder calls setRadius on it right after
    // binding.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRecordAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.time = null;
    target.icon = null;
  }
}
