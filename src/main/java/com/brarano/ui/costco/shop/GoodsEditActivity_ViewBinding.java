/*
 * Wires the views of a goods-editing screen into the fields of a GoodsEditActivity and sends
 * clicks on seven of them to its one onViewClicked(View) handler. The constructor looks up each
 * view by resource id under a root view, casts it to its declared widget type and assigns it to
 * the activity's field. For each clickable view it also keeps the view in a private field and
 * attaches a debouncing listener. unbind must run once: it nulls the activity's fields and removes
 * every listener, and a second call throws.
 */
package com.brarano.ui.costco.shop;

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

public class GoodsEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, so null means the
   * bindings were already cleared.
   */
  private GoodsEditActivity target;

  /**
   * Each ...ClickView field holds a view that got a click listener and is kept only so unbind can
   * detach it; tvRightClickView is the same object as target.tvRight.
   */
  private View tvRightClickView;

  private View tvTypeClickView;

  private View ivVideoCoverClickView;

  private View vVideoRemoveClickView;

  private View vBannerAddClickView;

  private View vPicAddClickView;

  private View ivBackClickView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public GoodsEditActivity_ViewBinding(GoodsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type makes the
   * lookup throw, and the quoted description names the field or method in the message.
   */
  @UiThread
  public GoodsEditActivity_ViewBinding(final GoodsEditActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets share this one handler, so the activity must tell them apart by
        // the View passed in.
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
    target.ivVideoCover = Utils.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'", CornerImageView.class);
    ivVideoCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vVideoPlay = Utils.findRequiredViewAsType(source, R.id.v_video_play, "field 'vVideoPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_video_remove, "field 'vVideoRemove' and method 'onViewClicked'");
    target.vVideoRemove = Utils.castView(view, R.id.v_video_remove, "field 'vVideoRemove'", ImageView.class);
    vVideoRemoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_banner_add, "field 'vBannerAdd' and method 'onViewClicked'");
    target.vBannerAdd = Utils.castView(view, R.id.v_banner_add, "field 'vBannerAdd'", ImageView.class);
    vBannerAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_pic_add, "field 'vPicAdd' and method 'onViewClicked'");
    target.vPicAdd = Utils.castView(view, R.id.v_pic_add, "field 'vPicAdd'", ImageView.class);
    vPicAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    target.etShip = Utils.findRequiredViewAsType(source, R.id.et_ship, "field 'etShip'", EditText.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // The back button is bound only for its click. The activity has no field for it, so nothing is
    // cast or assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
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
    GoodsEditActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy once it is
    // unbound.
    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.etName = null;
    target.tvType = null;
    target.etContent = null;
    target.ivVideoCover = null;
    target.vVideoPlay = null;
    target.vVideoRemove = null;
    target.llBanner = null;
    target.vBannerAdd = null;
    target.llPic = null;
    target.vPicAdd = null;
    target.box = null;
    target.etShip = null;
    target.fl = null;
    target.sv = null;

    // Listeners are detached before the references are dropped. The anonymous listeners capture
    // target, so without this the views would keep the activity reachable.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    ivVideoCoverClickView.setOnClickListener(null);
    ivVideoCoverClickView = null;
    vVideoRemoveClickView.setOnClickListener(null);
    vVideoRemoveClickView = null;
    vBannerAddClickView.setOnClickListener(null);
    vBannerAddClickView = null;
    vPicAddClickView.setOnClickListener(null);
    vPicAddClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
