// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;
import com.brarano.widget.PushYScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the goods detail screen's views under a root view, stores them in the
 * GoodsDetailActivity's fields, and sends clicks on thirteen of them to the activity's single
 * onViewClicked(View) handler, which receives the tapped view. The one-argument constructor
 * searches the window's decor view, so it can only run after the activity's content is set, or the
 * required lookups fail. Each clickable view is also kept in a field of this object so unbind can
 * detach its listener later. unbind clears every field on the activity and on this object, and it
 * may be called only once.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each of the thirteen view fields from here on holds one clicked view, kept only so unbind can
   * remove its listener and drop the reference.
   */
  private View view7f0b00ad;

  private View view7f0b0145;

  private View view7f0b0136;

  private View view7f0b0137;

  private View view7f0b0128;

  private View view7f0b013f;

  private View view7f0b0142;

  private View view7f0b0143;

  private View view7f0b0146;

  private View view7f0b0147;

  private View view7f0b0148;

  private View view7f0b0149;

  private View view7f0b014a;

  /**
   * Binds against the whole window, so every id below must be inside the activity's content view.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the top of the window's view tree, so any layout set with setContentView
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; a missing id, or a view of another type, stops
   * binding with an exception that names the field or method it was needed for.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Holds each clickable view for the moment between finding it and storing it in its own field.
    View view;
    // Views with no click handler are found and cast in one step.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", FrameLayout.class);
    // Clickable views are found once and then cast, so the same instance gets the activity field,
    // the listener and the unbind reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b00ad = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // a handled click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the tapped view, so the view's
        // id is the only thing that tells the thirteen taps apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f0b0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // vVip, tvLove, vCoupon and tvSpec are both stored on the activity and clickable, so the
    // activity can change them and also react to taps on them.
    view = Utils.findRequiredView(source, R.id.v_vip, "field 'vVip' and method 'onViewClicked'");
    target.vVip = Utils.castView(view, R.id.v_vip, "field 'vVip'", FrameLayout.class);
    view7f0b0136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
    target.tvLove = Utils.castView(view, R.id.tv_love, "field 'tvLove'", TextView.class);
    view7f0b0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coupon, "field 'vCoupon' and method 'onViewClicked'");
    target.vCoupon = Utils.castView(view, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
    view7f0b0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    target.vReply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'vReply'", FrameLayout.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CornerImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    view7f0b013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // From here on the views are only clicked, never stored on the activity, so unbind only
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.v_reply_all, "method 'onViewClicked'");
    view7f0b0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shop_entry, "method 'onViewClicked'");
    view7f0b0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    view7f0b0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
    view7f0b0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    view7f0b0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
    view7f0b0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view7f0b014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds the views after
    // unbinding.
    target.vTitle = null;
    target.vBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.sv = null;
    target.banner = null;
    target.tvPicCount = null;
    target.tvName = null;
    target.tvContent = null;
    target.vVip = null;
    target.tvLove = null;
    target.vCoupon = null;
    target.tvReplyCount = null;
    target.vReply = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvGoodsCount = null;
    target.gv = null;
    target.ll = null;
    target.tvSellPrice = null;
    target.tvCostPrice = null;
    target.tvVipPrice = null;
    target.tvSpec = null;
    target.tvParam = null;
    target.tvHint = null;

    // Removing each listener also drops that listener's reference to the activity, which it
    // captured as target.
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b0145.setOnClickListener(null);
    view7f0b0145 = null;
    view7f0b0136.setOnClickListener(null);
    view7f0b0136 = null;
    view7f0b0137.setOnClickListener(null);
    view7f0b0137 = null;
    view7f0b0128.setOnClickListener(null);
    view7f0b0128 = null;
    view7f0b013f.setOnClickListener(null);
    view7f0b013f = null;
    view7f0b0142.setOnClickListener(null);
    view7f0b0142 = null;
    view7f0b0143.setOnClickListener(null);
    view7f0b0143 = null;
    view7f0b0146.setOnClickListener(null);
    view7f0b0146 = null;
    view7f0b0147.setOnClickListener(null);
    view7f0b0147 = null;
    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
    view7f0b0149.setOnClickListener(null);
    view7f0b0149 = null;
    view7f0b014a.setOnClickListener(null);
    view7f0b014a = null;
  }
}
