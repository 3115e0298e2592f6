/*
 * Connects ClientServiceActivity's annotated fields and click method to the views in its layout,
 * and later disconnects them. The constructor finds each view by id under a root view, casts it to
 * the field's type and assigns it. Views that take clicks are also kept in private fields and
 * given a listener that forwards to onViewClicked. unbind reverses all of this once, clearing the
 * activity's view fields and removing the listeners.
 */
package com.brarano.ui.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.ScaleViewPager;

public class ClientServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also lets a second unbind be detected.
   */
  private ClientServiceActivity target;

  /**
   * These view fields are kept only so unbind can remove the click listeners; they are never read
   * anywhere else.
   */
  private View view2131297315;

  private View view2131297287;

  private View view2131297311;

  private View view2131297294;

  private View view2131297327;

  private View view2131296696;

  @UiThread
  public ClientServiceActivity_ViewBinding(ClientServiceActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceActivity_ViewBinding(final ClientServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or has the wrong type, and the
    // message names the field so the failing binding can be traced.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_option is both assigned to a field and wired to the click method, so the lookup
    // description mentions both.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    view2131297315 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ScaleViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'tvRec' and method 'onViewClicked'");
    target.tvRec = Utils.castView(view, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AppBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // iv_back has no field in the activity; only its listener is bound, and it is reachable later
    // only through view2131296696.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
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
    ClientServiceActivity target = this.target;
    // A second call throws instead of running silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.vTitle = null;
    target.tvName = null;
    target.tvOption = null;
    target.vp = null;
    target.rg = null;
    target.tvRec = null;
    target.tvSell = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.topBar = null;
    target.rv = null;
    target.bar = null;

    // Removing each listener drops the listener's reference back to the activity.
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
