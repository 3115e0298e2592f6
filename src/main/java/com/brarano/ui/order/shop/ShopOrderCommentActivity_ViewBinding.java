/*
 * Connects ShopOrderCommentActivity to its layout. It finds vTitle and lv by id in the window's
 * decor view or in a given source view, and sends clicks on iv_back to onViewClicked. The back
 * button uses a debouncing listener that ignores quick repeat taps. unbind may run only once; it
 * nulls the fields and removes the back listener so the view no longer refers to the activity.
 */
package com.brarano.ui.order.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class ShopOrderCommentActivity_ViewBinding implements Unbinder {
  private ShopOrderCommentActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewIvBack;

  @UiThread
  public ShopOrderCommentActivity_ViewBinding(ShopOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderCommentActivity_ViewBinding(final ShopOrderCommentActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.lv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
