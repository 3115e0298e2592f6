/*
 * Wires WebActivity's five bound views and its back handler to the layout. The constructor finds
 * each view by id with a type check and registers one debounced click listener on the back view.
 * That listener calls the activity's no-argument onViewClicked. unbind nulls the fields, removes
 * the listener and clears target, and it refuses a second call.
 */
package com.brarano.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.ClientWebView;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View view2131230826;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Binding against the decor view requires the content view to be set first; otherwise the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        // The field is typed ClientWebView, so the view with the web id must be that widget or the
        // type check throws.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ClientWebView.class);
        target.vScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'vScrollView'", ScrollView.class);
        target.vText = Utils.findRequiredViewAsType(source, R.id.text, "field 'vText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, which matches the handler's empty parameter
                // list.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // Guards against a second unbind, since target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.web = null;
        target.vScrollView = null;
        target.vText = null;

        // Detaching the listener drops the reference to the activity that the anonymous listener
        // keeps through target.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
    }
}
