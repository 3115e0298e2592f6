/*
 * Finds CollectBlogFragment's list, refresh layout, empty text, progress bar, select-all box and
 * bottom bar in the given root view and assigns them to the fragment's fields. Clicks on the
 * select-all box and on the delete button both go to the fragment's onViewClicked. There is only
 * the two-argument constructor, so the caller must pass the fragment's inflated view. unbind
 * clears the fields and listeners and may run only once.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class CollectBlogFragment_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value means the bindings are already cleared.
     */
    private CollectBlogFragment target;

    /**
     * Held so unbind can remove listeners. The delete button has no fragment field, so deleteView
     * is its only reference here.
     */
    private View boxView;
    private View deleteView;

    @UiThread
    public CollectBlogFragment_ViewBinding(final CollectBlogFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
        // The box is both a field and a click source, so one lookup feeds the cast and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
        target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
        boxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
        // v_delete is bound only for its click, not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
        deleteView = view;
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
        CollectBlogFragment target = this.target;
        // Calling unbind twice throws rather than clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.srl = null;
        target.vEmpty = null;
        target.bar = null;
        target.box = null;
        target.vBottom = null;

        // Removing the listeners releases the anonymous listeners that capture the fragment.
        boxView.setOnClickListener(null);
        boxView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
