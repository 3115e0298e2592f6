/*
 * Connects PasswordReset2Activity's bound fields and its click handler to the layout. The
 * constructor resolves the title, the container and both password fields by id. It then attaches
 * debounced listeners to the back and next views, and each listener forwards the clicked view to
 * onViewClicked so its switch can tell the two apart. unbind clears the fields, detaches both
 * listeners and nulls target, so it can run only once.
 */
package com.brarano.ui.login;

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

public class PasswordReset2Activity_ViewBinding implements Unbinder {
    private PasswordReset2Activity target;

    private View view2131230826;
    private View view2131230978;

    @UiThread
    public PasswordReset2Activity_ViewBinding(PasswordReset2Activity target) {
        // The decor view is used as the root, so every id below must exist somewhere in the
        // activity's window at this point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordReset2Activity_ViewBinding(final PasswordReset2Activity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etRepeat = Utils.findRequiredViewAsType(source, R.id.et_repeat, "field 'etRepeat'", EditText.class);
        // The views stored here are used only to reach the same views again in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next control here is the v_next id, which matches the ids in the activity's
        // @OnClick.
        view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 through matters, because one handler serves both views and chooses
                // its action by the view's id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordReset2Activity target = this.target;
        // Throws on a repeated unbind, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.etPwd = null;
        target.etRepeat = null;

        // Detaching the listeners releases the activity, which each anonymous listener holds
        // through target.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
    }
}
