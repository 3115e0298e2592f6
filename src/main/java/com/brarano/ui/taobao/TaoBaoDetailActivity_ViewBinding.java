/*
 * Binds the views of a TaoBaoDetailActivity layout to the activity's fields and sends taps on ten
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under the given root. Any missing id stops construction with an exception that quotes
 * the description string passed with it. Each clickable view is also kept in a private field of
 * this binder so that unbind can later detach its listener. unbind clears the activity fields and
 * listeners exactly once; calling it a second time throws.
 */
package com.brarano.ui.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

/**
 * Lives as long as the activity's views do; it must be unbound at most once, and only after the
 * constructor has finished.
 */
public class TaoBaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private TaoBaoDetailActivity target;

  /**
   * References to the clicked views are kept here, apart from the activity's fields, because six
   * of them (coupon, shop entry, goods entry, shop, home, like) have no activity field at all and
   * would otherwise be unreachable in unbind.
   */
  private View loveClickView;
  private View backClickView;
  private View shareClickView;
  private View buyClickView;
  private View couponClickView;
  private View shopEntryClickView;
  private View goodsEntryClickView;
  private View shopClickView;
  private View homeClickView;
  private View likeClickView;

  @UiThread
  public TaoBaoDetailActivity_ViewBinding(TaoBaoDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the window can be found; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoDetailActivity_ViewBinding(final TaoBaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when R.id.banner is absent from
    // the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Lookup and cast are split here because the same view is needed both as the tvLove field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
    target.tvLove = Utils.castView(view, R.id.tv_love, "field 'tvLove'", TextView.class);
    loveClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, so the activity must tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CornerImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AppBarLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    // Only a click binding exists for v_coupon, so couponClickView holds the only reference this
    // binder has to it.
    view = Utils.findRequiredView(source, R.id.v_coupon, "method 'onViewClicked'");
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shop_entry, "method 'onViewClicked'");
    shopEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_goods_entry, "method 'onViewClicked'");
    goodsEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_like, "method 'onViewClicked'");
    likeClickView = view;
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
    TaoBaoDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder is marked released before the fields are cleared, so any later unbind fails fast
    // at the check above.
    this.target = null;

    target.banner = null;
    target.tvPicCount = null;
    target.tvSellPrice = null;
    target.tvCostPrice = null;
    target.tvCount = null;
    target.tvLove = null;
    target.tvName = null;
    target.tvCouponFee = null;
    target.tvCouponTime = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.rv = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.vTitle = null;
    target.vBar = null;
    target.tvBuy = null;
    target.topBar = null;
    target.ivLike = null;

    // All ten click views are non-null here, because the constructor either assigned every one of
    // them or threw. Removing each listener drops the anonymous class's reference to the activity.
    loveClickView.setOnClickListener(null);
    loveClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    shopEntryClickView.setOnClickListener(null);
    shopEntryClickView = null;
    goodsEntryClickView.setOnClickListener(null);
    goodsEntryClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
  }
}
