/*
 * Links a CommentRvAdapter.CommentHolder to its item view. The constructor resolves the nine view
 * ids under source into the holder's fields, and unbind sets them back to null. It runs through
 * ButterKnife.bind in the CommentHolder constructor, so every id must be present in
 * lvitem_comment_reply, or binding fails as soon as a holder is created.
 */
package com.brarano.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class CommentRvAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentRvAdapter.CommentHolder target;

  @UiThread
  public CommentRvAdapter$CommentHolder_ViewBinding(CommentRvAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class does not match. The quoted field
    // name appears in the error to show which binding failed.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.vGood = Utils.findRequiredViewAsType(source, R.id.v_good, "field 'vGood'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRvAdapter.CommentHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null and any bind on it would throw, so unbind must
    // wait until the holder is no longer used.
    target.avatar = null;
    target.nickname = null;
    target.ivGood = null;
    target.tvGood = null;
    target.vGood = null;
    target.content = null;
    target.time = null;
    target.count = null;
    target.remove = null;
  }
}
