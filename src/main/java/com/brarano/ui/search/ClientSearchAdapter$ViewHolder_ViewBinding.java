/*
 * Connects the avatar, nickname, number and focus fields of ClientSearchAdapter.ViewHolder to
 * their row views by id, checking each type, and clears them on unbind.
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

public class ClientSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientSearchAdapter.ViewHolder target;

  @UiThread
  public ClientSearchAdapter$ViewHolder_ViewBinding(ClientSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSearchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws. The target is dropped first, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.number = null;
    target.focus = null;
  }
}
