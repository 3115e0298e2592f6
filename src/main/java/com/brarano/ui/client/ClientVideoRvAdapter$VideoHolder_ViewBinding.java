/*
 * Finds a grid cell's cover and count views by id and stores them in the holder, and clears both
 * in unbind. A missing view or one of the wrong type makes the lookup fail. Only one unbind is
 * allowed per binding.
 */
package com.brarano.ui.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class ClientVideoRvAdapter$VideoHolder_ViewBinding implements Unbinder {
  private ClientVideoRvAdapter.VideoHolder target;

  @UiThread
  public ClientVideoRvAdapter$VideoHolder_ViewBinding(ClientVideoRvAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientVideoRvAdapter.VideoHolder target = this.target;
    // A repeat unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
  }
}
