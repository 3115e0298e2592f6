/*
 * Wires InfoEditActivity's views into its fields by id and routes clicks on six views to
 * onViewClicked, and unbind undoes both. tv_birthday, v_man and v_woman become fields and click
 * sources. iv_back, v_camera and v_next are click sources only. Each clickable view is kept in a
 * field here so unbind can detach its listener later.
 */
package com.brarano.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class InfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, which marks the bindings as cleared.
   */
  private InfoEditActivity target;

  private View tvBirthdayView;

  private View vManView;

  private View vWomanView;

  private View ivBackView;

  private View vCameraView;

  private View vNextView;

  @UiThread
  public InfoEditActivity_ViewBinding(InfoEditActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoEditActivity_ViewBinding(final InfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or has the
    // wrong type, so layout mismatches surface when the binding is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The view is looked up once and then serves both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap from, for
    // example, starting two saves through v_next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_man, "field 'vMan' and method 'onViewClicked'");
    target.vMan = Utils.castView(view, R.id.v_man, "field 'vMan'", LinearLayout.class);
    vManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_woman, "field 'vWoman' and method 'onViewClicked'");
    target.vWoman = Utils.castView(view, R.id.v_woman, "field 'vWoman'", LinearLayout.class);
    vWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, so it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_camera, "method 'onViewClicked'");
    vCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    vNextView = view;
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
    InfoEditActivity target = this.target;
    // A second unbind call throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners are detached.
    target.tvTitle = null;
    target.vTitle = null;
    target.ivAvatar = null;
    target.etNickname = null;
    target.tvBirthday = null;
    target.ivMan = null;
    target.tvMan = null;
    target.vMan = null;
    target.ivWoman = null;
    target.tvWoman = null;
    target.vWoman = null;

    // Detaching the listeners removes their reference to the activity, and nulling the stored
    // views drops this object's references to them too.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    vManView.setOnClickListener(null);
    vManView = null;
    vWomanView.setOnClickListener(null);
    vWomanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vCameraView.setOnClickListener(null);
    vCameraView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
