/*
 * Connects BlogMainActivity's annotated fields and click handler to its layout views. Construction
 * looks up each required view and stores it in the activity, and unbind later clears those
 * references. Both tv_right and iv_back send clicks to onViewClicked, which tells them apart by
 * view id.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.PagerTabLayout;

public class BlogMainActivity_ViewBinding implements Unbinder {
  private BlogMainActivity target;

  /**
   * Kept only so that unbind can detach the click listener it attached here.
   */
  private View view2131296696;

  private View view2131297321;

  @UiThread
  public BlogMainActivity_ViewBinding(BlogMainActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogMainActivity_ViewBinding(final BlogMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is looked up once and then used both as the tvRight field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297321 = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession before
    // it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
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
    BlogMainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
