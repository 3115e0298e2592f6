/*
 * Finds the feed row's views under a given root by id and assigns them to the holder's fields,
 * then clears them all on unbind. line and root are taken as plain View objects, while the other
 * lookups also check the view's type.
 */
package com.brarano.ui.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollGridView;

public class ClientBlogRvAdapter$BlogHolder_ViewBinding implements Unbinder {
  private ClientBlogRvAdapter.BlogHolder target;

  @UiThread
  public ClientBlogRvAdapter$BlogHolder_ViewBinding(ClientBlogRvAdapter.BlogHolder target,
      View source) {
    this.target = target;

    // These lookups are the required kind. The string names the field in the failure message if a
    // view is missing.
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
    ClientBlogRvAdapter.BlogHolder target = this.target;
    // Unbinding twice throws instead of clearing fields that are already null. target is dropped
    // first, so this check trips on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the holder keeps no view
    // references after unbind.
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
