/*
 * Connects InviteActivity's annotated fields and its click handler to views in the inflated
 * layout. The constructor finds each required view by id and fills five fields. It attaches a
 * debouncing listener to six clickable views, all of which forward to onViewClicked. Those views
 * are also kept in fields so that unbind can detach their listeners. unbind clears everything and
 * may be called only once.
 */
package com.brarano.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a second unbind is detected.
     */
    private InviteActivity target;

    /**
     * References to the six clickable views, kept only so that unbind can remove their listeners.
     */
    private View view7f09028e;
    private View view7f0900ef;
    private View view7f0900c6;
    private View view7f0900ed;
    private View view7f0900ec;
    private View view7f0900b9;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must be set
     * before binding.
     */
    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message; binding therefore fails early rather than leaving a field
        // null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Click-only views are fetched without a cast because only their listener is needed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09028e = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // handled. Every listener passes the clicked view on, and onViewClicked tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_link, "method 'onViewClicked'");
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_poster, "method 'onViewClicked'");
        view7f0900c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_qr, "method 'onViewClicked'");
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_save, "method 'onViewClicked'");
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_copy, "method 'onViewClicked'");
        view7f0900b9 = view;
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
        InviteActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the bound fields so the activity no longer holds its views once unbound.
        target.tvTitle = null;
        target.vTitle = null;
        target.tvCode = null;
        target.tvContent = null;
        target.ll = null;

        // Removes each listener so the views stop referring back to the activity through
        // onViewClicked.
        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
    }
}
