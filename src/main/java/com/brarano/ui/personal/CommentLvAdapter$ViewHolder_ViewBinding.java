/*
 * Connects a CommentLvAdapter row holder to the row's views. The constructor looks up the picture,
 * name, button and spec views by id, checks each type and assigns each view to the holder, and
 * unbind sets those fields back to null. A missing or mistyped view makes the lookup fail with the
 * quoted field name.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class CommentLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentLvAdapter.ViewHolder target;

  @UiThread
  public CommentLvAdapter$ViewHolder_ViewBinding(CommentLvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentLvAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.btn = null;
    target.spec = null;
  }
}
