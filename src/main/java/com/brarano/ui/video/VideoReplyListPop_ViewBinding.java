/*
 * Connects each bound field of VideoReplyListPop to the view with the matching id inside the
 * popup's inflated layout, and clears those fields again on unbind.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

/**
 * Holds the popup being bound until unbind, when a second unbind call fails.
 */
public class VideoReplyListPop_ViewBinding implements Unbinder {
  private VideoReplyListPop target;

  @UiThread
  public VideoReplyListPop_ViewBinding(VideoReplyListPop target, View source) {
    this.target = target;

    target.vBlank = Utils.findRequiredView(source, R.id.v_blank, "field 'vBlank'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickname'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    // v_good has to be a LinearLayout, because the popup attaches its like click handler to this
    // container.
    target.vGood = Utils.findRequiredViewAsType(source, R.id.v_good, "field 'vGood'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.vRemove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'vRemove'", TextView.class);
    target.vCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'vCount'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplyListPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBlank = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvGood = null;
    target.ivGood = null;
    target.vGood = null;
    target.tvContent = null;
    target.tvTime = null;
    target.vRemove = null;
    target.vCount = null;
    target.lv = null;
    target.bar = null;
  }
}
