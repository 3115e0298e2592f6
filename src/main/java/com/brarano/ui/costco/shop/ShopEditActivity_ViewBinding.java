/*
 * Connects ShopEditActivity's bound fields to views found by id, and sends clicks on seven views
 * to its onViewClicked method. The constructor fills the fields and attaches debouncing listeners.
 * unbind later clears the fields and detaches those listeners, and may run only once.
 */
package com.brarano.ui.costco.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;

public class ShopEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ShopEditActivity target;

  /**
   * Only the views with click handlers are kept here, so unbind can remove their listeners.
   */
  private View tvPlaceView;
  private View ivLogoView;
  private View ivLogoRemoveView;
  private View ivVideoView;
  private View ivVideoRemoveView;
  private View backView;
  private View nextView;

  @UiThread
  public ShopEditActivity_ViewBinding(ShopEditActivity target) {
    // Searches the whole window's decor view, so every id in the content layout can be resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Views with both a field and a click handler are found once, cast for the field, stored for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    tvPlaceView = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another one, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_remove, "field 'ivLogoRemove' and method 'onViewClicked'");
    target.ivLogoRemove = Utils.castView(view, R.id.iv_logo_remove, "field 'ivLogoRemove'", ImageView.class);
    ivLogoRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", CornerImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_remove, "field 'ivVideoRemove' and method 'onViewClicked'");
    target.ivVideoRemove = Utils.castView(view, R.id.iv_video_remove, "field 'ivVideoRemove'", ImageView.class);
    ivVideoRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    // Back and next have no fields in the activity; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    nextView = view;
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
    ShopEditActivity target = this.target;
    // Calling unbind twice fails here instead of running into null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.tvTitle = null;
    target.vTitle = null;
    target.etName = null;
    target.tvPlace = null;
    target.etAddress = null;
    target.etPhone = null;
    target.ivLogo = null;
    target.ivLogoRemove = null;
    target.ivVideo = null;
    target.ivVideoRemove = null;
    target.gv = null;

    // Removing each listener breaks the link from the view back to the activity.
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivLogoRemoveView.setOnClickListener(null);
    ivLogoRemoveView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivVideoRemoveView.setOnClickListener(null);
    ivVideoRemoveView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
