/*
 * Fills each CommentHolder field by looking up its view by id inside the given row view and
 * casting it to the declared type. The lookup throws when a required view is missing or has a
 * different type. unbind nulls the same fields and may run only once.
 */
package com.brarano.ui.consume.service;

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

public class ProjectDetailActivity$CommentHolder_ViewBinding implements Unbinder {
  private ProjectDetailActivity.CommentHolder target;

  @UiThread
  public ProjectDetailActivity$CommentHolder_ViewBinding(ProjectDetailActivity.CommentHolder target,
      View source) {
    this.target = target;

    // Each description string names the field in the error message when the lookup fails.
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
    ProjectDetailActivity.CommentHolder target = this.target;
    // A second unbind call throws, because the target was cleared by the first call.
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
