/*
 * Looks up eight views under the fragment's layout root, stores them in CartServiceFragment's
 * fields, and sends clicks on box, tvNext and tvDelete to the fragment's single onViewClicked
 * method. The constructor must run after that layout exists. unbind reverses the work by nulling
 * the fragment's fields and detaching the three listeners, and it may be called only once per
 * instance.
 */
package com.brarano.ui.consume.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class CartServiceFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; unbind sets it to null, which marks this
     * binding as spent.
     */
    private CartServiceFragment target;

    /**
     * The clickable views are kept as plain View references so their listeners can still be
     * removed in unbind after the fragment's typed fields are nulled.
     */
    private View boxView;
    private View tvNextView;
    private View tvDeleteView;

    @UiThread
    public CartServiceFragment_ViewBinding(final CartServiceFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different class;
        // the quoted text only names the field in that error message.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
        View view;
        // For a clickable view, the view is found once, cast for the field, and the same instance
        // gets the listener, so the field and the listener always refer to one view.
        view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
        target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
        boxView = view;
        // All three listeners call the same onViewClicked, which has to tell them apart by the
        // clicked view; the debouncing base drops a second tap that arrives too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartServiceFragment target = this.target;
        // A second unbind finds target null and throws, instead of silently clearing everything
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.srl = null;
        target.vEmpty = null;
        target.bar = null;
        target.box = null;
        target.tvTotal = null;
        target.tvNext = null;
        target.tvDelete = null;

        // Removing each listener drops the anonymous class that captures the fragment, so views
        // that outlive it no longer keep it reachable.
        boxView.setOnClickListener(null);
        boxView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
