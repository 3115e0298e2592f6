/*
 * Binds VideoInfoView's fifteen @BindView fields to views in its inflated layout and clears them
 * on unbind. The one-argument constructor uses the view as its own source, which matches
 * ButterKnife.bind(view) in VideoInfoView.init. No click listeners are set here; VideoInfoView
 * attaches them itself in setInfo.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class VideoInfoView_ViewBinding implements Unbinder {
  /**
   * View being bound. unbind sets this to null to detect a repeated call.
   */
  private VideoInfoView target;

  @UiThread
  public VideoInfoView_ViewBinding(VideoInfoView target) {
    // Looks up the children inside the view itself.
    this(target, target);
  }

  @UiThread
  public VideoInfoView_ViewBinding(VideoInfoView target, View source) {
    this.target = target;

    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.vGift = Utils.findRequiredViewAsType(source, R.id.v_gift, "field 'vGift'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.vShare = Utils.findRequiredViewAsType(source, R.id.v_share, "field 'vShare'", LinearLayout.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.vReply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'vReply'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.vFocus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'vFocus'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickname'", TextView.class);
    target.vShop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'vShop'", TextView.class);
    target.vService = Utils.findRequiredViewAsType(source, R.id.service, "field 'vService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the view reachable for nulling its fields after this binding is marked
    // cleared.
    VideoInfoView target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setInfo or freshStatus would dereference null fields, so neither may run once
    // unbind has been called.
    target.tvGift = null;
    target.vGift = null;
    target.tvShare = null;
    target.vShare = null;
    target.ivLove = null;
    target.tvLove = null;
    target.tvReply = null;
    target.vReply = null;
    target.tvContent = null;
    target.tvMusic = null;
    target.ivAvatar = null;
    target.vFocus = null;
    target.tvNickname = null;
    target.vShop = null;
    target.vService = null;
  }
}
