/*
 * Fills a RechargeCoinAdapter.ViewHolder's coin, money and father fields from a grid cell view and
 * clears them again on unbind. A second unbind throws.
 */
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class RechargeCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeCoinAdapter.ViewHolder target;

    @UiThread
    public RechargeCoinAdapter$ViewHolder_ViewBinding(RechargeCoinAdapter.ViewHolder target, View source) {
        this.target = target;

        target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeCoinAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.coin = null;
        target.money = null;
        target.father = null;
    }
}
