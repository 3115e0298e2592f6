// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import com.brarano.widget.CornerImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for SelfInfoActivity. It fills thirteen view fields and routes twelve
 * clickable views to the single `onViewClicked(View)`, which receives the tapped view and must
 * tell the cases apart by its id.
 */
public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  /**
   * Each `view…` field below keeps one clicked view only so `unbind` can clear its listener. Nine
   * of them are also stored on the activity as fields; `iv_back`, `v_address` and `iv_edit` are
   * kept only here.
   */
  private View view7f0b00d3;

  private View view7f0b00f7;

  private View view7f0b0101;

  private View view7f0b01d9;

  private View view7f0b016e;

  private View view7f0b0100;

  private View view7f0b00ff;

  private View view7f0b01da;

  private View view7f0b01db;

  private View view7f0b00ad;

  private View view7f0b01dc;

  private View view7f0b01dd;

  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    // Uses the activity's decor view as the search root, so every id must be somewhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both a field and a click target are first found as plain `View`s. `castView`
    // then checks the type, throwing `IllegalStateException` with the field name if `tv_right` is
    // not a `TextView`.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0b00d3 = view;
    // `p0` is the tapped view, handed on so the activity's one handler can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // The avatar must be a `CornerImageView`; any other type fails here at bind time rather than
    // at first use.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CornerImageView.class);
    view7f0b00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nickname and number are only displayed, so they get fields but no click listener.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view7f0b0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sex, birthday, constellation, city, identity and `tv_in` each follow the same pattern: the
    // field is set, the view is kept for unbinding, and clicks go to `onViewClicked(p0)`.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view7f0b01d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view7f0b016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    view7f0b0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f0b00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any of these ids missing from the layout stops binding with `IllegalStateException` at this
    // point, before later views are bound.
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    view7f0b01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    view7f0b01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `vTitle` is bound late but is still a required view.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // The back button has no activity field. The click handler sees it only through `p0`.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0b00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // `v_address` and `iv_edit`, like the back button, exist for clicks alone and are reachable
    // afterwards only through these binder fields.
    view = Utils.findRequiredView(source, R.id.v_address, "method 'onViewClicked'");
    view7f0b01dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view7f0b01dd = view;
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
    SelfInfoActivity target = this.target;
    // Throws if bindings were already cleared, so `unbind` must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity outlive its views without holding them.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvNumber = null;
    target.tvSign = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.tvIdentity = null;
    target.tvIn = null;
    target.vTitle = null;

    // Each captured view loses its listener, and with it the listener's reference to `target`.
    // Then the binder's own reference is dropped.
    view7f0b00d3.setOnClickListener(null);
    view7f0b00d3 = null;
    view7f0b00f7.setOnClickListener(null);
    view7f0b00f7 = null;
    view7f0b0101.setOnClickListener(null);
    view7f0b0101 = null;
    view7f0b01d9.setOnClickListener(null);
    view7f0b01d9 = null;
    view7f0b016e.setOnClickListener(null);
    view7f0b016e = null;
    view7f0b0100.setOnClickListener(null);
    view7f0b0100 = null;
    view7f0b00ff.setOnClickListener(null);
    view7f0b00ff = null;
    view7f0b01da.setOnClickListener(null);
    view7f0b01da = null;
    view7f0b01db.setOnClickListener(null);
    view7f0b01db = null;
    view7f0b00ad.setOnClickListener(null);
    view7f0b00ad = null;
    view7f0b01dc.setOnClickListener(null);
    view7f0b01dc = null;
    // Last of the twelve listener removals. Adding a click binding above needs a matching pair
    // here.
    view7f0b01dd.setOnClickListener(null);
    view7f0b01dd = null;
  }
}
