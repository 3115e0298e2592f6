// Generated code from Butter Knife. Do not modify!
package com.brarano.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarano.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects PersonalFragment104 to its inflated layout. The constructor looks up each view, stores
 * the ones the fragment reads in its fields, and sends the clicks of 29 views to one
 * onViewClicked; unbind undoes both steps.
 */
public class PersonalFragment104_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses null to detect a second call.
   */
  private PersonalFragment104 target;

  /**
   * Each of these 29 fields holds one clickable view, so that unbind can remove its listener
   * later.
   */
  private View view7f0b0240;

  private View view7f0b0246;

  private View view7f0b0247;

  private View view7f0b0248;

  private View view7f0b0128;

  private View view7f0b0249;

  private View view7f0b024a;

  private View view7f0b00dd;

  private View view7f0b01d1;

  private View view7f0b024b;

  private View view7f0b024c;

  private View view7f0b024d;

  private View view7f0b024e;

  private View view7f0b01ed;

  private View view7f0b024f;

  private View view7f0b0250;

  private View view7f0b0251;

  private View view7f0b022c;

  private View view7f0b0122;

  private View view7f0b0102;

  private View view7f0b0103;

  private View view7f0b0252;

  private View view7f0b0253;

  private View view7f0b0254;

  private View view7f0b0255;

  private View view7f0b0256;

  private View view7f0b00ee;

  private View view7f0b0257;

  private View view7f0b0121;

  /**
   * Must run after the fragment's layout is inflated, with source as its root. An id missing from
   * the layout makes a find call throw IllegalStateException naming the field or method, so a
   * layout change that drops a view fails here and not later.
   */
  @UiThread
  public PersonalFragment104_ViewBinding(final PersonalFragment104 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A view of a class other than the one given
    // throws instead of being cast blindly.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CoordinatorLayout.class);
    // v_card is the one view that is both kept in a fragment field and clickable. It is found
    // once, cast for the field, and then also stored for its listener.
    view = Utils.findRequiredView(source, R.id.v_card, "field 'vCard' and method 'onViewClicked'");
    target.vCard = Utils.castView(view, R.id.v_card, "field 'vCard'", FrameLayout.class);
    // Kept only for unbind. The fragment's own vCard reference is separate and is cleared there as
    // well.
    view7f0b0240 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable, posted after the first
    // click, has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself, so the fragment tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // These profile and counter views only get fields; this binding gives them no listener.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The RecyclerView is only stored here; setting it up is left to the fragment.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The views from here on are only clicked and never read, so each goes straight to its
    // listener field without a fragment field.
    view = Utils.findRequiredView(source, R.id.v_set, "method 'onViewClicked'");
    view7f0b0246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_friend, "method 'onViewClicked'");
    view7f0b0247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_point is a click target separate from the tv_point text bound above, and that text takes
    // no click from this binding.
    view = Utils.findRequiredView(source, R.id.v_point, "method 'onViewClicked'");
    view7f0b0248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coupon, "method 'onViewClicked'");
    view7f0b0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fan, "method 'onViewClicked'");
    view7f0b0249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_focus, "method 'onViewClicked'");
    view7f0b024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_good, "method 'onViewClicked'");
    view7f0b00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_gift, "method 'onViewClicked'");
    view7f0b01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_collect, "method 'onViewClicked'");
    view7f0b024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_balance and v_bean follow the same pattern as v_point: only the enclosing view is
    // clickable, not the number inside it.
    view = Utils.findRequiredView(source, R.id.v_balance, "method 'onViewClicked'");
    view7f0b024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_bean, "method 'onViewClicked'");
    view7f0b024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_more, "method 'onViewClicked'");
    view7f0b024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_pay, v_ship, v_receipt, v_done and v_cancel each have their own listener field, but all of
    // them end in the same handler.
    view = Utils.findRequiredView(source, R.id.v_pay, "method 'onViewClicked'");
    view7f0b01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_ship, "method 'onViewClicked'");
    view7f0b024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_receipt, "method 'onViewClicked'");
    view7f0b0250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_done, "method 'onViewClicked'");
    view7f0b0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onViewClicked'");
    view7f0b022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_edit, "method 'onViewClicked'");
    view7f0b0122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shop, "method 'onViewClicked'");
    view7f0b0102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_service, "method 'onViewClicked'");
    view7f0b0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView returns a plain View, which is enough for a listener, so the image views
    // need no cast.
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onViewClicked'");
    view7f0b0252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_team, "method 'onViewClicked'");
    view7f0b0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onViewClicked'");
    view7f0b0254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onViewClicked'");
    view7f0b0255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cart, "method 'onViewClicked'");
    view7f0b0256 = view;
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
    view = Utils.findRequiredView(source, R.id.v_works, "method 'onViewClicked'");
    view7f0b0257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_scan is the last binding. A new clickable view needs a new field, a binding here and a
    // matching reset in unbind.
    view = Utils.findRequiredView(source, R.id.v_scan, "method 'onViewClicked'");
    view7f0b0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called once, when the fragment's view goes away. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment104 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so a later unbind fails at once instead of clearing
    // the fragment's fields again.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree. Fragment code that
    // runs after this point must expect them to be null.
    target.layout = null;
    target.vCard = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvConstellation = null;
    target.tvSign = null;
    target.tvFocus = null;
    target.tvGood = null;
    target.tvGift = null;
    target.tvFan = null;
    target.tvCollect = null;
    target.tvFriend = null;
    target.tvBean = null;
    target.tvPoint = null;
    target.tvCoupon = null;
    target.rv = null;

    // Each listener is removed before its view is dropped, so the view no longer points back at
    // the fragment through the anonymous listener.
    view7f0b0240.setOnClickListener(null);
    view7f0b0240 = null;
    view7f0b0246.setOnClickListener(null);
    view7f0b0246 = null;
    view7f0b0247.setOnClickListener(null);
    view7f0b0247 = null;
    view7f0b0248.setOnClickListener(null);
    view7f0b0248 = null;
    view7f0b0128.setOnClickListener(null);
    view7f0b0128 = null;
    view7f0b0249.setOnClickListener(null);
    view7f0b0249 = null;
    view7f0b024a.setOnClickListener(null);
    view7f0b024a = null;
    view7f0b00dd.setOnClickListener(null);
    view7f0b00dd = null;
    view7f0b01d1.setOnClickListener(null);
    view7f0b01d1 = null;
    view7f0b024b.setOnClickListener(null);
    view7f0b024b = null;
    view7f0b024c.setOnClickListener(null);
    view7f0b024c = null;
    view7f0b024d.setOnClickListener(null);
    view7f0b024d = null;
    view7f0b024e.setOnClickListener(null);
    view7f0b024e = null;
    view7f0b01ed.setOnClickListener(null);
    view7f0b01ed = null;
    view7f0b024f.setOnClickListener(null);
    view7f0b024f = null;
    view7f0b0250.setOnClickListener(null);
    view7f0b0250 = null;
    view7f0b0251.setOnClickListener(null);
    view7f0b0251 = null;
    view7f0b022c.setOnClickListener(null);
    view7f0b022c = null;
    view7f0b0122.setOnClickListener(null);
    view7f0b0122 = null;
    view7f0b0102.setOnClickListener(null);
    view7f0b0102 = null;
    view7f0b0103.setOnClickListener(null);
    view7f0b0103 = null;
    view7f0b0252.setOnClickListener(null);
    view7f0b0252 = null;
    view7f0b0253.setOnClickListener(null);
    view7f0b0253 = null;
    view7f0b0254.setOnClickListener(null);
    view7f0b0254 = null;
    view7f0b0255.setOnClickListener(null);
    view7f0b0255 = null;
    view7f0b0256.setOnClickListener(null);
    view7f0b0256 = null;
    view7f0b00ee.setOnClickListener(null);
    view7f0b00ee = null;
    view7f0b0257.setOnClickListener(null);
    view7f0b0257 = null;
    // The clearing follows the constructor's binding order. A view bound there but not reset here
    // would keep its listener, and through it the fragment.
    view7f0b0121.setOnClickListener(null);
    view7f0b0121 = null;
  }
}
