/*
 * Connects PasswordReset1Activity's @BindView fields and its click handler to the inflated layout.
 * The constructor looks up each required view by id and assigns it to the activity's field. It
 * then registers debounced click listeners on the back and next views, and both listeners call
 * onViewClicked. unbind reverses this by clearing the fields and listeners; the two view fields
 * are kept only so unbind can reach those views again.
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

public class PasswordReset1Activity_ViewBinding implements Unbinder {
    private PasswordReset1Activity target;

    private View view2131230826;
    private View view2131231102;

    @UiThread
    public PasswordReset1Activity_ViewBinding(PasswordReset1Activity target) {
        // The one-argument form binds against the window's decor view, so the activity's layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordReset1Activity_ViewBinding(final PasswordReset1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230826 = view;
        // DebouncingOnClickListener ignores further clicks until its reset has been posted back on
        // the main thread, so a quick double tap on next does not start codeVerify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view2131231102 = view;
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
        PasswordReset1Activity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.tvUsername = null;
        target.et = null;

        // Removing the listeners drops the activity reference that each anonymous listener
        // captured through target.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
    }
}
