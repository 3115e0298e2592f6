/*
 * Connects ClientCenterActivity's annotated view fields and its onViewClicked method to views of
 * the inflated layout. The constructor looks up each required view by id and assigns it to the
 * activity field. For clickable views it attaches a DebouncingOnClickListener that forwards to
 * onViewClicked, keeping each clicked view in a field of its own. unbind undoes all of this by
 * clearing the activity's fields and removing the listeners, and a second call throws. The
 * one-argument constructor searches from the window's decor view.
 */
package com.brarano.ui.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.PagerTabLayout;

public class ClientCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the marker that bindings were already cleared.
     */
    private ClientCenterActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; for iv_back, iv_notice,
     * tv_report and tv_black these are the only references, since the activity has no field for
     * them.
     */
    private View view7f09039f;
    private View view7f0904e4;
    private View view7f0904dd;
    private View view7f0901b8;
    private View view7f0901e7;
    private View view7f090427;
    private View view7f0903a4;

    @UiThread
    public ClientCenterActivity_ViewBinding(ClientCenterActivity target) {
        // The activity's content view must already be set, or the required lookups beneath the
        // decor view fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientCenterActivity_ViewBinding(final ClientCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not the given class,
        // and the quoted text names the field in that error.
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CornerImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // tv_attention is both a field and a click target, so it is looked up once and then cast,
        // and that one view serves both roles.
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view7f09039f = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked; every
        // listener here forwards to that one method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop' and method 'onViewClicked'");
        target.vShop = Utils.castView(view, R.id.v_shop, "field 'vShop'", TextView.class);
        view7f0904e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'onViewClicked'");
        target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", TextView.class);
        view7f0904dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // These views are bound only for clicks, so they get no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        view7f090427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_black, "method 'onViewClicked'");
        view7f0903a4 = view;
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
        ClientCenterActivity target = this.target;
        // A second unbind fails here rather than clearing an activity that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitle = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvFocus = null;
        target.tvTop = null;
        target.tvGift = null;
        target.tvFan = null;
        target.tvNumber = null;
        target.tvAttention = null;
        target.tvAge = null;
        target.tvCity = null;
        target.tvConstellation = null;
        target.tvSign = null;
        target.vShop = null;
        target.vService = null;
        target.tab = null;
        target.vp = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable after unbind.
        view7f09039f.setOnClickListener(null);
        view7f09039f = null;
        view7f0904e4.setOnClickListener(null);
        view7f0904e4 = null;
        view7f0904dd.setOnClickListener(null);
        view7f0904dd = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;
        view7f090427.setOnClickListener(null);
        view7f090427 = null;
        view7f0903a4.setOnClickListener(null);
        view7f0903a4 = null;
    }
}
