/*
 * Connects each BlogSearchAdapter.ViewHolder field to its child view in a blog row, looking each
 * view up by id. Every lookup is required and type-checked, and the field name is passed for error
 * reporting. unbind later clears the same fields. A binding serves one holder and can be unbound
 * only once.
 */
package com.brarano.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollGridView;

public class BlogSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogSearchAdapter.ViewHolder target;

  @UiThread
  public BlogSearchAdapter$ViewHolder_ViewBinding(BlogSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // The line field is a plain View, so this lookup uses the untyped form while the others
    // request a concrete class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing. The target reference is dropped
    // before the fields are nulled, so this binding cannot touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.avatar = null;
    target.nickname = null;
    target.type = null;
    target.time = null;
    target.content = null;
    target.gv = null;
    target.tvReply = null;
    target.ivGood = null;
    target.tvGood = null;
    target.tvShare = null;
  }
}
