/*
 * Binds the views of a comment row to a CommentHolder. The constructor looks up each required view
 * by id and casts it to the field's type. unbind clears the fields, which also marks the binding
 * as spent.
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.NoScrollGridView;

public class GoodsDetailActivity$CommentHolder_ViewBinding implements Unbinder {
  private GoodsDetailActivity.CommentHolder target;

  @UiThread
  public GoodsDetailActivity$CommentHolder_ViewBinding(GoodsDetailActivity.CommentHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity.CommentHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.ll = null;
    target.time = null;
    target.spec = null;
    target.content = null;
    target.gv = null;
  }
}
