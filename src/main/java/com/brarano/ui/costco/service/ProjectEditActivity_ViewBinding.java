// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.costco.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.FlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of ProjectEditActivity's layout to its fields and sends eight clickable views to
 * its single onViewClicked; unbind undoes both and may be called only once.
 */
public class ProjectEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, so null here means the
   * bindings are already cleared.
   */
  private ProjectEditActivity target;

  /**
   * These view fields keep each view that got a click listener. unbind nulls the activity's fields
   * before it clears listeners, and the back arrow has no field at all, so the listeners can only
   * be reached through these.
   */
  private View view7f0b014b;

  private View view7f0b014f;

  private View view7f0b014d;

  private View view7f0b0151;

  private View view7f0b0153;

  private View view7f0b01ab;

  private View view7f0b00d3;

  private View view7f0b00ad;

  @UiThread
  public ProjectEditActivity_ViewBinding(ProjectEditActivity target) {
    // Uses the window's decor view as the search root, so it only works once the activity's
    // content view is set; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditActivity_ViewBinding(final ProjectEditActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is looked up once, cast into the field,
    // kept for unbind and given its listener.
    View view;
    // Each findRequired lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time rather than later in use.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f0b014b = view;
    // Butter Knife's debouncing listener ignores a tap that arrives before the previously handled
    // one has finished posting, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view through, so onViewClicked must tell the eight
        // views apart by id; a new clickable id bound here needs a case there.
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_video_remove, "field 'vVideoRemove' and method 'onViewClicked'");
    target.vVideoRemove = Utils.castView(view, R.id.v_video_remove, "field 'vVideoRemove'", ImageView.class);
    view7f0b014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vVideoPlay = Utils.findRequiredViewAsType(source, R.id.v_video_play, "field 'vVideoPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
    target.ivVideoCover = Utils.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'", CornerImageView.class);
    view7f0b014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_banner_add, "field 'vBannerAdd' and method 'onViewClicked'");
    target.vBannerAdd = Utils.castView(view, R.id.v_banner_add, "field 'vBannerAdd'", ImageView.class);
    view7f0b0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_pic_add, "field 'vPicAdd' and method 'onViewClicked'");
    target.vPicAdd = Utils.castView(view, R.id.v_pic_add, "field 'vPicAdd'", ImageView.class);
    view7f0b0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0b01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShop = Utils.findRequiredViewAsType(source, R.id.cb_shop, "field 'cbShop'", CheckBox.class);
    target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0b00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound only for its click; the activity has no field for it to fill or
    // clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b00ad = view;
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
    // The target is cleared before anything else, so a second unbind hits the check and throws
    // instead of touching the views twice.
    ProjectEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any callback that reaches the activity
    // later must not use them.
    target.vTitle = null;
    target.sv = null;
    target.etName = null;
    target.tvType = null;
    target.etContent = null;
    target.vVideoRemove = null;
    target.vVideoPlay = null;
    target.ivVideoCover = null;
    target.llBanner = null;
    target.vBannerAdd = null;
    target.llPic = null;
    target.vPicAdd = null;
    target.tvTime = null;
    target.cbShop = null;
    target.cbHome = null;
    target.etFee = null;
    target.fl = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Listeners are removed through the kept references; these eight pairs match the eight
    // setOnClickListener calls in the constructor.
    view7f0b014b.setOnClickListener(null);
    view7f0b014b = null;
    view7f0b014f.setOnClickListener(null);
    view7f0b014f = null;
    view7f0b014d.setOnClickListener(null);
    view7f0b014d = null;
    view7f0b0151.setOnClickListener(null);
    view7f0b0151 = null;
    view7f0b0153.setOnClickListener(null);
    view7f0b0153 = null;
    view7f0b01ab.setOnClickListener(null);
    view7f0b01ab = null;
    view7f0b00d3.setOnClickListener(null);
    view7f0b00d3 = null;
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
  }
}
