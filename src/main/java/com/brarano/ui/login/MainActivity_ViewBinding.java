/*
 * Connects MainActivity's annotated fields and its click handler to views in a layout. The
 * constructor looks up each required view by id, assigns it to the activity, and sends clicks on
 * five views to onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.brarano.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private MainActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296692;
    private View view2131297443;
    private View view2131297461;
    private View view2131297501;
    private View view2131297508;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Looks up views in the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // findRequiredView throws when an id is absent, naming the field or method in the message,
        // so a layout missing any of these views fails here rather than with a null later.
        target.vShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow'");
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
        target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
        view2131297443 = Utils.findRequiredView(source, R.id.v_home, "method 'onViewClicked'");
        // The debouncing listener ignores a further click on any debounced view until the main
        // thread moves on, so a quick double tap runs onViewClicked once.
        view2131297443.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297508 = Utils.findRequiredView(source, R.id.v_shop, "method 'onViewClicked'");
        view2131297508.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296692 = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view2131296692.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297501 = Utils.findRequiredView(source, R.id.v_service, "method 'onViewClicked'");
        view2131297501.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297461 = Utils.findRequiredView(source, R.id.v_my, "method 'onViewClicked'");
        view2131297461.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vShadow = null;
        target.ivHome = null;
        target.tvHome = null;
        target.ivShop = null;
        target.tvShop = null;
        target.ivService = null;
        target.tvService = null;
        target.ivMy = null;
        target.tvMy = null;
        target.vBottom = null;

        // Removing the listeners drops their reference to target, so the activity is not kept
        // alive through its views.
        view2131297443.setOnClickListener(null);
        view2131297443 = null;
        view2131297508.setOnClickListener(null);
        view2131297508 = null;
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
        view2131297501.setOnClickListener(null);
        view2131297501 = null;
        view2131297461.setOnClickListener(null);
        view2131297461 = null;
    }
}
