// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires OrderPayActivity's four text fields and four clickable views. Every click goes to the
 * single onViewClicked(View), which must tell the views apart by id. The four view fields keep the
 * clicked views so unbind can detach their listeners.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Held only so unbind can remove the listener from tv_ali; the three fields below do the same
   * for tv_wx, iv_close and v_next.
   */
  private View view7f0b01ad;

  private View view7f0b01ae;

  private View view7f0b01af;

  private View view7f0b00bf;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, stored in its field, then
    // given a listener.
    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Throws with this description if tv_ali is absent; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    view7f0b01ad = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap on a payment choice reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view7f0b01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close and v_next are bound for clicks only; the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0b01af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    view7f0b00bf = view;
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
    OrderPayActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The text fields are cleared first, then the listeners are detached. The view fields are
    // non-null here because the constructor would have thrown if any lookup failed.
    target.tvTime = null;
    target.tvMoney = null;
    target.tvAli = null;
    target.tvWx = null;

    view7f0b01ad.setOnClickListener(null);
    view7f0b01ad = null;
    view7f0b01ae.setOnClickListener(null);
    view7f0b01ae = null;
    view7f0b01af.setOnClickListener(null);
    view7f0b01af = null;
    view7f0b00bf.setOnClickListener(null);
    view7f0b00bf = null;
  }
}
