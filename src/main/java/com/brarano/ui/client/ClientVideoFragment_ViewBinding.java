/*
 * Finds the fragment's rv and bar views by id in the inflated layout and stores them in its
 * fields, then nulls them in unbind. findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.brarano.ui.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class ClientVideoFragment_ViewBinding implements Unbinder {
  private ClientVideoFragment target;

  @UiThread
  public ClientVideoFragment_ViewBinding(ClientVideoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientVideoFragment target = this.target;
    // unbind may run only once per binding, and a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bar = null;
  }
}
