/*
 * Wires a BlogDetailActivity's views to its fields, sends clicks on five views to the activity's
 * onViewClicked, and undoes all of it on unbind. The one-argument constructor searches the
 * window's decor view, so it must run after the activity has set its content view. Each lookup
 * throws if the id is missing or the view has a different type. The five clickable views are kept
 * in fields only so that unbind can detach their listeners. unbind works once, because it clears
 * target and throws on a second call.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class BlogDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private BlogDetailActivity target;

    /**
     * These hold the views that got click listeners, in the order back, input, reply, top, share,
     * so unbind can remove each listener later.
     */
    private View view2131624054;
    private View view2131624055;
    private View view2131624056;
    private View view2131624057;
    private View view2131624058;

    @UiThread
    public BlogDetailActivity_ViewBinding(BlogDetailActivity target) {
        // The decor view is the root of the whole window, so it contains the content view the
        // activity set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlogDetailActivity_ViewBinding(final BlogDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; its value is copied into the matching field before the
        // listener is attached.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        // Clickable views are found as plain View because only setOnClickListener is needed on
        // them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131624054 = view;
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // tells them apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
        view2131624055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_reply, "method 'onViewClicked'");
        view2131624056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_top, "method 'onViewClicked'");
        view2131624057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_share, "method 'onViewClicked'");
        view2131624058 = view;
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
        BlogDetailActivity target = this.target;
        // A second unbind ends here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are reset, so any later call stops at the check
        // above.
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.lv = null;
        target.tvReply = null;
        target.ivTop = null;
        target.tvTop = null;
        target.tvShare = null;

        // The anonymous listeners hold the activity through target, so each one is removed before
        // its view field is dropped.
        view2131624054.setOnClickListener(null);
        view2131624054 = null;
        view2131624055.setOnClickListener(null);
        view2131624055 = null;
        view2131624056.setOnClickListener(null);
        view2131624056 = null;
        view2131624057.setOnClickListener(null);
        view2131624057 = null;
        view2131624058.setOnClickListener(null);
        view2131624058 = null;
    }
}
