// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.circle;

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
 * Butter Knife binding for CircleBlogFragment: the constructor fills its tab strip and pager from
 * the inflated layout, and unbind clears them again.
 */
public class CircleBlogFragment_ViewBinding implements Unbinder {
  private CircleBlogFragment target;

  @UiThread
  public CircleBlogFragment_ViewBinding(CircleBlogFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id makes the lookup throw, naming the
    // field in the message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleBlogFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
