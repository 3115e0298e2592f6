/*
 * Binds the four view fields of VideoGvAdapter.ViewHolder by looking up required children of the
 * source view by id, cast to the field's type. unbind nulls those fields and may run only once; a
 * second call throws because the target reference has already been cleared.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class VideoGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoGvAdapter.ViewHolder target;

  @UiThread
  public VideoGvAdapter$ViewHolder_ViewBinding(VideoGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the failure message that findRequiredViewAsType
    // raises when the id is absent or has the wrong type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGvAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call hit this check instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvNickname = null;
  }
}
