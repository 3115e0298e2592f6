/*
 * Fills a CouponGetPop.ViewHolder with the six views found in a coupon row and clears them again
 * on unbind. ButterKnife.bind finds this class by the holder's name with "_ViewBinding" appended,
 * so the name and constructor must stay matched to the holder.
 */
package com.brarano.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class CouponGetPop$ViewHolder_ViewBinding implements Unbinder {
	private CouponGetPop.ViewHolder target;

	@UiThread
	public CouponGetPop$ViewHolder_ViewBinding(CouponGetPop.ViewHolder target, View source) {
		this.target = target;

		// Throws an exception naming the field if the id is missing or the view is of another
		// type.
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
		target.option = Utils.findRequiredViewAsType(source, R.id.option, "field 'option'", TextView.class);
		target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		// left only needs to be a View, so no type check is made.
		target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
	}

	@Override
	@CallSuper
	public void unbind() {
		CouponGetPop.ViewHolder target = this.target;
		// A second unbind throws rather than silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so later unbind calls hit the check above.
		this.target = null;

		target.name = null;
		target.money = null;
		target.option = null;
		target.condition = null;
		target.date = null;
		target.left = null;
	}
}
