/*
 * Connects a VideoHomeFragment to the views under a source view. Seven views are looked up and
 * cast into the fragment's fields. Six views (v_msg, v_channel, v_media, v_search, v_rec and
 * v_live) each get a debouncing click listener, and all six forward to the fragment's single
 * onViewClicked handler. The constructor must finish before the fragment reads those fields.
 * unbind undoes all of it and may run only once.
 */
package com.brarano.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;
import com.opensource.svgaplayer.SVGAImageView;

public class VideoHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private VideoHomeFragment target;

  /**
   * Each of these fields keeps one clickable view so that unbind can later detach its listener,
   * since the fragment has no field for most of them.
   */
  private View view7f0904b4;

  private View view7f090482;

  private View view7f0904b1;

  private View view7f0904da;

  private View view7f0904c9;

  private View view7f0904ab;

  @UiThread
  public VideoHomeFragment_ViewBinding(final VideoHomeFragment target, View source) {
    this.target = target;

    View view;
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    target.ivSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'ivSvga'", SVGAImageView.class);
    target.ivMarquee = Utils.findRequiredViewAsType(source, R.id.iv_marquee, "field 'ivMarquee'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // v_msg is both the vOption field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.v_msg, "field 'vOption' and method 'onViewClicked'");
    target.vOption = Utils.castView(view, R.id.v_msg, "field 'vOption'", ImageView.class);
    view7f0904b4 = view;
    // The listener drops repeat clicks that arrive in quick succession. It calls the target
    // captured from the final parameter. All six views share onViewClicked, so that method has to
    // tell them apart by the clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are only click targets and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.v_channel, "method 'onViewClicked'");
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_media, "method 'onViewClicked'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
    view7f0904da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_rec, "method 'onViewClicked'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_live, "method 'onViewClicked'");
    view7f0904ab = view;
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
    // Copying target into a local first lets the binding mark itself cleared right away while the
    // fragment's fields are still reachable for nulling.
    VideoHomeFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTop = null;
    target.layout = null;
    target.bar = null;
    target.ivSvga = null;
    target.ivMarquee = null;
    target.tvPoint = null;
    target.tvCountdown = null;
    target.vOption = null;

    // Each anonymous listener holds the fragment. Removing the listeners stops these views from
    // keeping the fragment reachable after unbind.
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
  }
}
