// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for CircleMainActivity: it fills the title bar, the option icon and the two
 * parallel lists of tab icons and labels, and sends every tap on back, option, search and the five
 * tab views to the one onViewClicked, which tells them apart by the view it receives.
 */
public class CircleMainActivity_ViewBinding implements Unbinder {
  private CircleMainActivity target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f0b00e3;

  private View view7f0b00ad;

  private View view7f0b00e5;

  private View view7f0b00e8;

  private View view7f0b00eb;

  private View view7f0b00ee;

  private View view7f0b00f1;

  private View view7f0b00e4;

  @UiThread
  public CircleMainActivity_ViewBinding(CircleMainActivity target) {
    // Activity form: the window's decor view is the root every id is looked up in, so the layout
    // must already be set when this runs; YjhActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMainActivity_ViewBinding(final CircleMainActivity target, View source) {
    this.target = target;

    View view;
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    // iv_option is both a field and a click target: it is found once as a plain view, cast to
    // ImageView, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onViewClicked'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view7f0b00e3 = view;
    // The debouncing listener drops further taps until the main thread has run its posted
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for their click get no field of their own in the activity, which is why the
    // message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_msg, "method 'onViewClicked'");
    view7f0b00e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_contacts, "method 'onViewClicked'");
    view7f0b00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_blog, "method 'onViewClicked'");
    view7f0b00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_comment, "method 'onViewClicked'");
    view7f0b00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_at, "method 'onViewClicked'");
    view7f0b00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0b00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons and the labels are bound in the same order (msg, contacts, blog, comment, at), so
    // index i of ivs and of tvs belong to the same tab; reordering one list without the other
    // breaks that pairing.
    target.ivs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_blog, "field 'ivs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivs'", ImageView.class));
    target.tvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_blog, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws above instead of touching the views
    // twice.
    this.target = null;

    target.vTitle = null;
    target.ivOption = null;
    target.ivs = null;
    target.tvs = null;

    // Taking each listener off drops that listener's hold on the activity through target, and the
    // field is nulled after it.
    view7f0b00e3.setOnClickListener(null);
    view7f0b00e3 = null;
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b00e5.setOnClickListener(null);
    view7f0b00e5 = null;
    view7f0b00e8.setOnClickListener(null);
    view7f0b00e8 = null;
    view7f0b00eb.setOnClickListener(null);
    view7f0b00eb = null;
    view7f0b00ee.setOnClickListener(null);
    view7f0b00ee = null;
    view7f0b00f1.setOnClickListener(null);
    view7f0b00f1 = null;
    view7f0b00e4.setOnClickListener(null);
    view7f0b00e4 = null;
  }
}
