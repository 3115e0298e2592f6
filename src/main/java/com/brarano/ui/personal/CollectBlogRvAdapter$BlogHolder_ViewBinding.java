/*
 * Connects a CollectBlogRvAdapter.BlogHolder to its row view. The constructor finds each required
 * child of the source view by id and assigns it, with the expected type, to the matching holder
 * field. unbind() clears those fields and can be called only once, because it drops the holder
 * reference.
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
import com.brarano.widget.NoScrollGridView;

public class CollectBlogRvAdapter$BlogHolder_ViewBinding implements Unbinder {
  private CollectBlogRvAdapter.BlogHolder target;

  /**
   * Runs on the UI thread. Each lookup fails when the id is missing from source or the view has
   * the wrong type, so a layout without one of these ids cannot be bound.
   */
  @UiThread
  public CollectBlogRvAdapter$BlogHolder_ViewBinding(CollectBlogRvAdapter.BlogHolder target,
      View source) {
    this.target = target;

    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
    // line and root are plain View fields, so they are looked up without a type check.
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
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBlogRvAdapter.BlogHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding no longer holds the holder
    // once unbind returns.
    this.target = null;

    target.box = null;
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
    target.root = null;
  }
}
