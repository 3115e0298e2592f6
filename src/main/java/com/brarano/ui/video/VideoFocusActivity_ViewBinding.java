/*
 * Binds VideoFocusActivity's annotated view fields and its back-button click to views found under
 * a root view, which defaults to the window's decor view. It follows the ButterKnife Unbinder
 * contract. unbind clears every field and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class VideoFocusActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private VideoFocusActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View ivBack;

    @UiThread
    public VideoFocusActivity_ViewBinding(VideoFocusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoFocusActivity_ViewBinding(VideoFocusActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the view is missing, and the quoted field name is used in
        // that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so finish is not triggered
        // twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFocusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even a partially completed unbind counts as done.
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.gv = null;
        target.srl = null;
        target.vEmpty = null;
        target.bar = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
