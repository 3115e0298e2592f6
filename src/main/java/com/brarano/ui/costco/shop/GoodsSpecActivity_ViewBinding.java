/*
 * Connects GoodsSpecActivity's annotated fields to the views of its layout and routes taps on the
 * back, done, cover and remove views to onViewClicked. The constructor looks up each view by id
 * and assigns it. Every clicked view is also kept in its own field so unbind can later detach its
 * listener. unbind then nulls the activity's view fields and forgets the target, and it may run
 * only once.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class GoodsSpecActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private GoodsSpecActivity target;

    /**
     * Kept only so unbind can remove the click listeners. iv_back has no activity field, so
     * ivBackView is its only reference.
     */
    private View tvRightView;
    private View ivCoverView;
    private View vRemoveView;
    private View ivBackView;

    @UiThread
    public GoodsSpecActivity_ViewBinding(GoodsSpecActivity target) {
        // Binds against the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSpecActivity_ViewBinding(final GoodsSpecActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the id is missing or has
        // the wrong type, instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // The debounced listeners all forward to the single onViewClicked, which tells the four
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
        ivCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_remove, "field 'vRemove' and method 'onViewClicked'");
        target.vRemove = Utils.castView(view, R.id.v_remove, "field 'vRemove'", ImageView.class);
        vRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", EditText.class);
        target.etSell = Utils.findRequiredViewAsType(source, R.id.et_sell, "field 'etSell'", EditText.class);
        target.etVip = Utils.findRequiredViewAsType(source, R.id.et_vip, "field 'etVip'", EditText.class);
        target.etOverage = Utils.findRequiredViewAsType(source, R.id.et_overage, "field 'etOverage'", EditText.class);
        // The back view is looked up only for its click listener and is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        GoodsSpecActivity target = this.target;
        // A second call fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.etName = null;
        target.ivCover = null;
        target.vRemove = null;
        target.etContent = null;
        target.etCost = null;
        target.etSell = null;
        target.etVip = null;
        target.etOverage = null;

        // Detaching the listeners means the views no longer hold callbacks that reference the
        // activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        vRemoveView.setOnClickListener(null);
        vRemoveView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
