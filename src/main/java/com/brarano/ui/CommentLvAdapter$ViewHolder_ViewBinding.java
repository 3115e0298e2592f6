/*
 * Connects a CommentLvAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each of the nine view ids under source and assigns them to the holder's fields, and unbind
 * later sets those fields back to null. ButterKnife.bind in the ViewHolder constructor pairs the
 * holder with this binding, so every id here must exist in lvitem_comment_reply.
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

public class CommentLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentLvAdapter.ViewHolder target;

  @UiThread
  public CommentLvAdapter$ViewHolder_ViewBinding(CommentLvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the error names the field. A layout change therefore fails when the row is bound, not on
    // first use.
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
    CommentLvAdapter.ViewHolder target = this.target;
    // The target field doubles as a bound flag. A second unbind finds it null and throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views even while the holder object is still
    // referenced.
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
