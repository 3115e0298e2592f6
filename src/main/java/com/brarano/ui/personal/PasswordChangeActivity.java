/*
 * Lets the user change their password. Back hides the keyboard and closes the screen. Next checks
 * the old, new and repeated fields in order; the first failing check shows a toast and stops. If
 * all pass, the trimmed old and new passwords go to the server. On success a toast appears and the
 * screen closes one second later.
 */
package com.brarano.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class PasswordChangeActivity extends YjhActivity {

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.v_title) FrameLayout vTitle;
  @BindView(R.id.et_old) EditText etOld;
  @BindView(R.id.et_new) EditText etNew;
  @BindView(R.id.et_repeat) EditText etRepeat;

  @Override protected int getLayoutId() {
    return R.layout.activity_password_change;
  }

  @Override protected View getViewAddMargin() {
    return vTitle;
  }

  @Override protected void afterCreated() {
    tvTitle.setText("修改密码");
  }

  @OnClick({ R.id.iv_back, R.id.v_next }) public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        KeyboardUtils.hideSoftInput(v);
        finish();
        break;
      case R.id.v_next:
        checkNext();
        break;
    }
  }

  /**
   * Filled by `checkNext` just before `passwordChangeI` runs, which reads them for the request.
   */
  private String oldPwd, newPwd;

  /**
   * 校验输入并提交
   */
  private void checkNext() {
    // Inputs are trimmed, so an entry of spaces counts as empty.
    oldPwd = etOld.getText().toString().trim();
    if (StringUtils.isEmpty(oldPwd)) {
      ToastUtils.showShort("请输入旧密码");
      return;
    }
    newPwd = etNew.getText().toString().trim();
    // Rejects anything under 6 characters after trimming, e.g. "12345".
    if (StringUtils.isEmpty(newPwd) || newPwd.length() < 6) {
      ToastUtils.showShort("请输入6-16位新密码");
      return;
    }
    String pwd = etRepeat.getText().toString().trim();
    if (StringUtils.isEmpty(pwd)) {
      ToastUtils.showShort("请确认新密码");
      return;
    }
    // Compares the trimmed repeat with the trimmed new password, so trailing spaces in either
    // don't cause a mismatch.
    if (!pwd.equals(newPwd)) {
      ToastUtils.showShort("2次密码不一致");
      return;
    }
    passwordChangeI();
  }

  /**
   * 修改密码
   */
  private void passwordChangeI() {
    netWorker.passwordChange(getToken(), oldPwd, newPwd, new JsonCallback<BaseModel<Void>>() {
      @Override public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
        super.onStart(request);
        // The progress dialog stays up from request start until `onFinish`, whether the call
        // succeeds or fails.
        progressBar.show();
      }

      @Override public void onSuccess(Response<BaseModel<Void>> response) {
        ToastUtils.showShort("密码修改成功");
        // Closing is posted on `vTitle` with a 1000 ms delay, so the success toast shows before
        // the activity finishes.
        vTitle.postDelayed(new Runnable() {
          @Override public void run() {
            finish();
          }
        }, 1000);
      }

      @Override public void onFinish() {
        super.onFinish();
        progressBar.dismiss();
      }
    });
  }
}
