/*
 * Connects VipActivity's layout to its annotated fields and routes the three clickable views to
 * onViewClicked. The constructor looks up each view by id and assigns it to the target, failing if
 * a required view is missing or has the wrong type. The clickable views are also kept here so
 * unbind can detach their listeners after clearing the target's fields.
 */
package com.brarano.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null, and this marks the bindings as cleared.
     */
    private VipActivity target;

    /**
     * Each of these three fields holds one clickable view, so unbind can remove its listener
     * later.
     */
    private View view2131297193;
    private View view2131296696;
    private View view2131297464;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
        target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
        target.tvTopCost = Utils.findRequiredViewAsType(source, R.id.tv_top_cost, "field 'tvTopCost'", TextView.class);
        target.tvBottomName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_name, "field 'tvBottomName'", TextView.class);
        target.tvBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_bottom_content, "field 'tvBottomContent'", TextView.class);
        target.tvBottomNext = Utils.findRequiredViewAsType(source, R.id.tv_bottom_next, "field 'tvBottomNext'", TextView.class);
        // This view is both a bound field and a click target, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_bottom_price, "field 'tvBottomPrice' and method 'onViewClicked'");
        target.tvBottomPrice = Utils.castView(view, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
        view2131297193 = view;
        // The debouncing listener ignores repeat taps that arrive too close together, so a double
        // tap on a buy button opens the pay flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
        view2131297464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three views are found by id in order, so index 0 to 2 of each list matches the rows
        // that setUi fills; listFilteringNull drops null entries.
        target.tvVipNames = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_vip1_name, "field 'tvVipNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_vip2_name, "field 'tvVipNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_vip3_name, "field 'tvVipNames'", TextView.class));
        target.tvVipConditions = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_vip1_condition, "field 'tvVipConditions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_vip2_condition, "field 'tvVipConditions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_vip3_condition, "field 'tvVipConditions'", TextView.class));
        target.tvVipRights = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_vip1_right, "field 'tvVipRights'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_vip2_right, "field 'tvVipRights'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_vip3_right, "field 'tvVipRights'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared, so a second unbind fails
        // with IllegalStateException rather than clearing anything twice.
        VipActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vTitle = null;
        target.tvTopName = null;
        target.tvTopContent = null;
        target.tvTopPrice = null;
        target.tvTopCost = null;
        target.tvBottomName = null;
        target.tvBottomContent = null;
        target.tvBottomNext = null;
        target.tvBottomPrice = null;
        target.tvVipNames = null;
        target.tvVipConditions = null;
        target.tvVipRights = null;

        // Listeners are removed before the references are dropped so the views no longer point
        // back at the activity.
        view2131297193.setOnClickListener(null);
        view2131297193 = null;
        view2131296696.setOnClickListener(null);
        view2131296696 = null;
        view2131297464.setOnClickListener(null);
        view2131297464 = null;
    }
}
