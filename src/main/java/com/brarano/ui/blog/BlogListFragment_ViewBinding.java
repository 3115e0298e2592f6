/*
 * Finds the four views of the blog list layout inside source and stores them in BlogListFragment's
 * fields; unbind sets them back to null. Each lookup throws if the id is missing or the view has
 * another type, so the layout must contain all four. No listeners are attached here, so unbind
 * only has fields to clear.
 */
package com.brarano.ui.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class BlogListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws instead of clearing the fields again.
     */
    private BlogListFragment target;

    @UiThread
    public BlogListFragment_ViewBinding(BlogListFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlogListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.srl = null;
        target.vEmpty = null;
        target.bar = null;
    }
}
