/*
 * Attaches ProjectDetailActivity's view fields to views found under a root view, and routes clicks
 * from fourteen views to the activity's single onViewClicked method. The constructor looks up each
 * view in turn and assigns it to the activity's field. For each clickable view it also keeps a
 * local reference and installs a debounced listener. Eight of the clickable views have no activity
 * field and are referenced only here. unbind later nulls the fields and detaches every listener,
 * so the destroyed activity is no longer reachable from its views. Construction needs the layout
 * already in place, and unbind may run only once.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;
import com.brarano.widget.PushYScrollView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind and null afterwards, so a repeated unbind is detected and rejected.
     */
    private ProjectDetailActivity target;

    /**
     * One entry per clicked view, typed as plain View so each listener can be detached in unbind
     * whether or not the activity has a matching field.
     */
    private View tvLoveView;
    private View tvSpecView;
    private View vCouponView;
    private View ivBackView;
    private View ivShareView;
    private View vOpenView;
    private View vReplyAllView;
    private View vShopEntryView;
    private View ivShopView;
    private View ivChatView;
    private View ivCartView;
    private View tvAddCartView;
    private View tvBuyView;
    private View vNavView;

    /**
     * Uses the window's decor view as the search root, so it must be called after the activity's
     * content view is set; otherwise the first lookup throws.
     */
    @UiThread
    public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run one after another, so if an id is missing or has the wrong class, the
     * constructor throws partway through, leaving earlier fields assigned and earlier listeners
     * installed.
     */
    @UiThread
    public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks both presence and class (for example, banner must be a
        // ViewPager); the quoted string only names the field in the error message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
        target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
        View view;
        // Clickable views with a field use a two-step lookup, finding the View and then casting
        // it, so the field and the stored reference point to the same instance.
        view = Utils.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
        target.tvLove = Utils.castView(view, R.id.tv_love, "field 'tvLove'", TextView.class);
        tvLoveView = view;
        // Every listener forwards the clicked view to the same onViewClicked, which has to branch
        // on the view to know what was tapped; the debouncing base ignores a repeat tap that comes
        // too soon.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
        target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        tvSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_coupon, "field 'vCoupon' and method 'onViewClicked'");
        target.vCoupon = Utils.castView(view, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
        vCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        target.vReply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'vReply'", FrameLayout.class);
        // The custom widget classes are checked the same way as platform ones, so the layout must
        // declare these exact classes or their subclasses, or the cast fails here.
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CornerImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", FrameLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.vVip = Utils.findRequiredViewAsType(source, R.id.v_vip, "field 'vVip'", FrameLayout.class);
        target.tvPlusPrice = Utils.findRequiredViewAsType(source, R.id.tv_plus_price, "field 'tvPlusPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_open, "field 'vOpen' and method 'onViewClicked'");
        target.vOpen = Utils.castView(view, R.id.v_open, "field 'vOpen'", TextView.class);
        vOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only the reference to rg is stored; no listener of any kind is attached to it in this
        // class.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // From here on the views have no activity field and only their clicks are bound, which is
        // why the error text names just the method and the reference lives only in this class.
        view = Utils.findRequiredView(source, R.id.v_reply_all, "method 'onViewClicked'");
        vReplyAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_shop_entry, "method 'onViewClicked'");
        vShopEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
        ivShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        ivChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
        ivCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
        tvAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Adding another clickable view here means adding a matching field above and clearing it
        // in unbind; otherwise its listener keeps the activity reachable.
        view = Utils.findRequiredView(source, R.id.v_nav, "method 'onViewClicked'");
        vNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectDetailActivity target = this.target;
        // Reading target into a local before nulling the field lets the rest of unbind clear the
        // activity's fields while this binding already reports itself as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound; this block covers only views that have
        // activity fields, and the click-only views are handled below.
        target.banner = null;
        target.tvPicCount = null;
        target.tvVipPrice = null;
        target.tvSellPrice = null;
        target.tvCostPrice = null;
        target.tvLove = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvSpec = null;
        target.vCoupon = null;
        target.tvParam = null;
        target.tvHint = null;
        target.tvReplyCount = null;
        target.vReply = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.tvGoodsCount = null;
        target.gv = null;
        target.ll = null;
        target.sv = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.vTitle = null;
        target.vBar = null;
        target.tvAddress = null;
        target.vVip = null;
        target.tvPlusPrice = null;
        target.vOpen = null;
        target.rg = null;

        // Detaching each listener drops the anonymous class that captures the activity, and
        // nulling the stored view releases this binding's own hold on the view tree.
        tvLoveView.setOnClickListener(null);
        tvLoveView = null;
        tvSpecView.setOnClickListener(null);
        tvSpecView = null;
        vCouponView.setOnClickListener(null);
        vCouponView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        vOpenView.setOnClickListener(null);
        vOpenView = null;
        vReplyAllView.setOnClickListener(null);
        vReplyAllView = null;
        vShopEntryView.setOnClickListener(null);
        vShopEntryView = null;
        ivShopView.setOnClickListener(null);
        ivShopView = null;
        ivChatView.setOnClickListener(null);
        ivChatView = null;
        ivCartView.setOnClickListener(null);
        ivCartView = null;
        tvAddCartView.setOnClickListener(null);
        tvAddCartView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        vNavView.setOnClickListener(null);
        vNavView = null;
    }
}
