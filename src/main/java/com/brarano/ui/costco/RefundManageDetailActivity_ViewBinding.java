/*
 * Connects the views of RefundManageDetailActivity's layout to its fields, sends clicks on five
 * views to its onViewClicked, and undoes all of this in unbind. The constructor looks up each view
 * under a root view and casts it into the activity's field. It also keeps its own reference to
 * every clickable view so that unbind can later remove that view's listener. unbind must run only
 * once, after construction; a second call throws.
 */
package com.brarano.ui.costco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class RefundManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RefundManageDetailActivity target;

  /**
   * Clickable views are held here as plain View references, apart from the activity's fields, so
   * their listeners can be removed even for views the activity has no field for (back, chat,
   * call).
   */
  private View viewTvLeft;

  private View viewTvRight;

  private View viewIvBack;

  private View viewVChat;

  private View viewVCall;

  @UiThread
  public RefundManageDetailActivity_ViewBinding(RefundManageDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundManageDetailActivity_ViewBinding(final RefundManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the quoted field, if the id is missing or
    // the view has another type. The layout and the field types must therefore stay in step.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending.
    // All five views share one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, chat and call get only a click handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_chat, "method 'onViewClicked'");
    viewVChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_call, "method 'onViewClicked'");
    viewVCall = view;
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
    RefundManageDetailActivity target = this.target;
    // Clearing target before anything else makes the guard above catch any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.tvStatus = null;
    target.ivLogo = null;
    target.tvShop = null;
    target.layout = null;
    target.tvFee = null;
    target.tvType = null;
    target.tvReason = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvOrder = null;
    target.llPic = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewVChat.setOnClickListener(null);
    viewVChat = null;
    viewVCall.setOnClickListener(null);
    viewVCall = null;
  }
}
