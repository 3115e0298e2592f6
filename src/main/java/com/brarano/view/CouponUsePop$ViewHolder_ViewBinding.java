/*
 * Assigns the six views of a coupon row to a CouponUsePop.ViewHolder and releases them on unbind.
 * ButterKnife.bind locates this class by the holder's name plus "_ViewBinding", so renaming either
 * side breaks the binding.
 */
package com.brarano.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarano.R;

public class CouponUsePop$ViewHolder_ViewBinding implements Unbinder {
	private CouponUsePop.ViewHolder target;

	@UiThread
	public CouponUsePop$ViewHolder_ViewBinding(CouponUsePop.ViewHolder target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, when the id is absent or the view has the wrong
		// type.
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
		target.option = Utils.findRequiredViewAsType(source, R.id.option, "field 'option'", TextView.class);
		target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		// Only a plain View is needed here, so there is no type check.
		target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
	}

	@Override
	@CallSuper
	public void unbind() {
		CouponUsePop.ViewHolder target = this.target;
		// Unbinding twice raises IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the target first makes any repeated unbind fail at the check above.
		this.target = null;

		target.name = null;
		target.money = null;
		target.option = null;
		target.condition = null;
		target.date = null;
		target.left = null;
	}
}
