/*
 * Connects SameMusicActivity's annotated view fields to views in a given root and routes clicks on
 * the cover, back and add views to onViewClicked, which tells them apart by id. Each lookup fails
 * when the view is missing or has the wrong type. unbind must run at most once: it clears the
 * fields and removes the click listeners.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.brarano.widget.CornerImageView;

public class SameMusicActivity_ViewBinding implements Unbinder {
  private SameMusicActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivCoverView;
  private View ivBackView;
  private View vAddView;

  @UiThread
  public SameMusicActivity_ViewBinding(SameMusicActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameMusicActivity_ViewBinding(final SameMusicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // iv_cover is both a field and a click target, so it is looked up once and then cast to
    // CornerImageView.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    ivCoverView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on the cover
    // does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add, "method 'onViewClicked'");
    vAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SameMusicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.tvName = null;
    target.tvCount = null;
    target.rv = null;
    target.bar = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vAddView.setOnClickListener(null);
    vAddView = null;
  }
}
