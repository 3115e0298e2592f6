/*
 * Fills the fragment's rv and bar fields from an inflated view tree by id, and clears them again
 * on unbind.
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

public class ClientBlogFragment_ViewBinding implements Unbinder {
  private ClientBlogFragment target;

  @UiThread
  public ClientBlogFragment_ViewBinding(ClientBlogFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientBlogFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields again; target is cleared
    // before the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bar = null;
  }
}
