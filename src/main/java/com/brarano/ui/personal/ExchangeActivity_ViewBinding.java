/*
 * Binds ExchangeActivity's five views and routes clicks on the back, all and next views to
 * onViewClicked, then undoes all of it on unbind. The clickable views are kept in fields only so
 * that unbind can remove their listeners.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    private View view7f0901b8;
    private View view7f090472;
    private View view7f0904b8;

    @UiThread
    public ExchangeActivity_ViewBinding(ExchangeActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view, so
        // this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup before being stored in its own field.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901b8 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
        // just passed on, on each of the three views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_all, "method 'onViewClicked'");
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
        view7f0904b8 = view;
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
        ExchangeActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.tvCoin = null;
        target.et = null;
        target.tvRate = null;

        // Listeners are removed before the references are dropped, so the old views no longer call
        // into this activity.
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;
    }
}
