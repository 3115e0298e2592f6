/*
 * Binds the views of a login-or-register screen to fields of LoginOrRegisterActivity and sends
 * clicks on seven views to its single onViewClicked method, using Butter Knife helpers. The
 * constructor finds each required view by resource id under a root view, checks its type and
 * stores it on the activity. For each clickable view it also keeps a private reference here.
 * unbind undoes all of this: it clears the activity's fields, removes every click listener and
 * drops the references, and it can succeed only once per instance.
 */
package com.brarano.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarano.R;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  /**
   * These private references exist only so that unbind can remove the click listeners later; apart
   * from tvSecond, the activity holds no field for these views.
   */
  private View tvSecondView;

  private View vForget;

  private View vLoginOk;

  private View vToRegister;

  private View vToLogin;

  private View vAgreement;

  private View vRegisterOk;

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, the lookup throws, and the quoted description names the
    // field in the error message.
    target.vBlank = Utils.findRequiredView(source, R.id.v_blank, "field 'vBlank'");
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.vLogin = Utils.findRequiredViewAsType(source, R.id.v_login, "field 'vLogin'", LinearLayout.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_second is both a field and a click target, so it is looked up once as a plain View, then
    // cast to TextView for the field and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
    tvSecondView = view;
    // All seven listeners forward to the same onViewClicked, which must tell the views apart by
    // the clicked view's id; the debouncing base class drops a repeat click that arrives before
    // the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    target.vRegister = Utils.findRequiredViewAsType(source, R.id.v_register, "field 'vRegister'", LinearLayout.class);
    target.etRegisterInvite = Utils.findRequiredViewAsType(source, R.id.et_register_invite, "field 'etRegisterInvite'", EditText.class);
    // Bound only for its click, so no activity field is set and the description mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.v_forget, "method 'onViewClicked'");
    vForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_login_ok, "method 'onViewClicked'");
    vLoginOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_to_register, "method 'onViewClicked'");
    vToRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_to_login, "method 'onViewClicked'");
    vToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_agreement, "method 'onViewClicked'");
    vAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_register_ok, "method 'onViewClicked'");
    vRegisterOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    // target is cleared just after this check, so a second unbind call is caught here and throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so code that runs after unbind
    // must not use them.
    target.vBlank = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.vLogin = null;
    target.etRegisterPhone = null;
    target.etCode = null;
    target.tvSecond = null;
    target.etRegisterPassword = null;
    target.box = null;
    target.vRegister = null;
    target.etRegisterInvite = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds.
    tvSecondView.setOnClickListener(null);
    tvSecondView = null;
    vForget.setOnClickListener(null);
    vForget = null;
    vLoginOk.setOnClickListener(null);
    vLoginOk = null;
    vToRegister.setOnClickListener(null);
    vToRegister = null;
    vToLogin.setOnClickListener(null);
    vToLogin = null;
    vAgreement.setOnClickListener(null);
    vAgreement = null;
    vRegisterOk.setOnClickListener(null);
    vRegisterOk = null;
  }
}
