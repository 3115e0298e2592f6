// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarano.R;
import com.brarano.widget.PagerTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for CommentShopFragment, the same shape as the service one. The caller
 * passes the fragment's inflated root view, in which `tab` and `vp` must both exist.
 */
public class CommentShopFragment_ViewBinding implements Unbinder {
  private CommentShopFragment target;

  @UiThread
  public CommentShopFragment_ViewBinding(CommentShopFragment target, View source) {
    // Kept so `unbind` can reach the fragment and clear it. A null here marks bindings already
    // cleared.
    this.target = target;

    // Throws `IllegalStateException` naming the field when the id is missing from `source` or is
    // not a `PagerTabLayout`.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentShopFragment target = this.target;
    // A second `unbind` ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped, since nothing here set click listeners.
    target.tab = null;
    target.vp = null;
  }
}
