/*
 * Wires BlogReplyAddActivity's input field and its two click targets, blank and add, which both
 * send clicks to onViewClicked. unbind clears the field and detaches both listeners.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class BlogReplyAddActivity_ViewBinding implements Unbinder {
  private BlogReplyAddActivity target;

  /**
   * Neither of these views has a field in the activity. They are kept only so that unbind can
   * remove their listeners.
   */
  private View view2131296286;

  private View view2131296419;

  @UiThread
  public BlogReplyAddActivity_ViewBinding(BlogReplyAddActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogReplyAddActivity_ViewBinding(final BlogReplyAddActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.blank, "method 'onViewClicked'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131296286 = view;
    // Clicks pass through DebouncingOnClickListener, which drops repeats that arrive in quick
    // succession before reaching onViewClicked.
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
    BlogReplyAddActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
