/*
 * Links RealNameActivity's view fields and click handler to views found under a root view, and
 * undoes the links in unbind. Views that carry a click listener are kept in fields so unbind can
 * detach them later. All six clickable views call the same onViewClicked through a
 * DebouncingOnClickListener.
 */
package com.brarano.ui.costco;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what tells a second unbind call that the bindings
   * are already cleared.
   */
  private RealNameActivity target;

  private View view2131296703;

  private View view2131296696;

  private View view2131296734;

  private View view2131296704;

  private View view2131297393;

  private View view2131297464;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is of another type, so a
    // layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // The view is found and cast in separate steps because it serves as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", CornerImageView.class);
    // Kept only so unbind can remove the listener from this same view.
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", CornerImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", CornerImageView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, agreement and next buttons have listeners but no activity field, so they are stored
    // only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_agreement, "method 'onViewClicked'");
    view2131297393 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at views from this layout.
    target.tvTitle = null;
    target.vTitle = null;
    target.etName = null;
    target.etCard = null;
    target.ivLicense = null;
    target.ivCardFront = null;
    target.ivCardBack = null;

    // Each listener holds the target through its anonymous class, so it is cleared before the
    // stored view reference is dropped.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
  }
}
