// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.order.service;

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
 * Binds the fragment's pager and tab strip from its root view and clears both on unbind. target is
 * the only state kept, and it becomes null after the first unbind.
 */
public class ServiceRefundMainFragment_ViewBinding implements Unbinder {
  private ServiceRefundMainFragment target;

  /**
   * There is no constructor without a root, so the fragment must pass its inflated view. Each
   * lookup throws if vp or tab is missing or has another type.
   */
  @UiThread
  public ServiceRefundMainFragment_ViewBinding(ServiceRefundMainFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRefundMainFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tab = null;
  }
}
