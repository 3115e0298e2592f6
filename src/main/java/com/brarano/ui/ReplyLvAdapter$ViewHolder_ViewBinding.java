/*
 * Looks up each view of the reply row layout by id and stores it in the matching ViewHolder field;
 * unbind clears them again.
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

/**
 * The one holder this binding filled. It is nulled on unbind.
 */
public class ReplyLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyLvAdapter.ViewHolder target;

  /**
   * Each lookup throws at once if the id is missing from the row or the view has another type, so
   * a layout mismatch shows up as soon as the first row is built.
   */
  @UiThread
  public ReplyLvAdapter$ViewHolder_ViewBinding(ReplyLvAdapter.ViewHolder target, View source) {
    this.target = target;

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
    ReplyLvAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of running again on a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
