/*
 * Binds the grid and progress bar of TaoBaoRecFragment from its root view into the fragment's
 * fields, with no click handlers. Required lookups throw if an id is missing. unbind clears the
 * fields and rejects a second call.
 */
package com.brarano.ui.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class TaoBaoRecFragment_ViewBinding implements Unbinder {
  private TaoBaoRecFragment target;

  @UiThread
  public TaoBaoRecFragment_ViewBinding(TaoBaoRecFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoRecFragment target = this.target;
    // A repeated unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bar = null;
  }
}
