/*
 * Binds PayPwdCodeActivity's title, input and countdown views to its fields and routes clicks on
 * back, resend and next to onViewClicked through debouncing listeners. unbind reverses all of this
 * and throws if called twice.
 */
package com.brarano.ui.personal.v104;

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

public class PayPwdCodeActivity_ViewBinding implements Unbinder {
    private PayPwdCodeActivity target;

    /**
     * The three clickable views, kept so that unbind can detach their listeners.
     */
    private View view7f0903d4;
    private View view7f09028e;
    private View view7f090304;

    @UiThread
    public PayPwdCodeActivity_ViewBinding(PayPwdCodeActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPwdCodeActivity_ViewBinding(final PayPwdCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tv_second is both a field and a click target. It is looked up once, cast for the
        // tvSecond field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
        target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
        view7f090304 = view;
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
        PayPwdCodeActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.etPhone = null;
        target.etCode = null;
        // After this, tvSecond is null; TimeHandler checks for that before updating the countdown
        // text.
        target.tvSecond = null;

        // Listeners are removed so the views no longer reach the activity.
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
    }
}
