/*
 * Binds MyBlogFragment's list, refresh, empty, progress, select-all and bottom-bar views from a
 * given source view. Clicks on the box and on v_delete go to the fragment's onViewClicked along
 * with the clicked view. unbind() clears those fields and both listeners once; a second call
 * throws IllegalStateException.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class MyBlogFragment_ViewBinding implements Unbinder {
  private MyBlogFragment target;

  /**
   * The two clickable views are kept so unbind() can detach their listeners.
   */
  private View view2131296429;

  private View view2131297426;

  @UiThread
  public MyBlogFragment_ViewBinding(final MyBlogFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    // box is both a field and a click target, so it is found once as a plain view, cast to
    // CheckBox, then given the listener.
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the box from v_delete by id.
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;
    target.box = null;
    target.vBottom = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
  }
}
