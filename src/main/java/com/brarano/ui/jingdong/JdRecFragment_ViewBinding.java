/*
 * Binds the recommend fragment's recycler view and progress bar from the inflated layout into its
 * fields. unbind nulls both fields again.
 */
package com.brarano.ui.jingdong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class JdRecFragment_ViewBinding implements Unbinder {
  private JdRecFragment target;

  @UiThread
  public JdRecFragment_ViewBinding(JdRecFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw at bind time, naming the quoted
    // field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdRecFragment target = this.target;
    // Clearing target first makes unbind one-shot; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bar = null;
  }
}
