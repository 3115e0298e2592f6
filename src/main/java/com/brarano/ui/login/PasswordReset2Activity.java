/*
 * Sets a new password as the second step of the reset. afterCreated reads code and code_id from
 * the Intent sent by PasswordReset1Activity. Tapping next runs checkPassword, which validates both
 * password fields before passwordResetI sends password, code and code_id through
 * netWorker.passwordReset. On success a toast asks the user to log in again, and the screen
 * finishes one second later. A progress bar covers the request from onStart to onFinish.
 */
package com.brarano.ui.login;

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

public class PasswordReset2Activity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repeat)
    EditText etRepeat;

    /**
     * code and code_id are copied from the Intent once, in afterCreated. password is set by
     * checkPassword just before it calls passwordResetI, which then reads it.
     */
    private String code_id;
    private String code;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset2;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        code = getIntent().getStringExtra("code");
        code_id = getIntent().getStringExtra("code_id");

        tvTitle.setText("重置密码");
    }

    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_next:
                checkPassword();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: a trimmed
     * password of at least 6 characters, then a non-empty confirmation, then an exact match. For
     * example, "abc12" fails the length check, while "abc123" with "abc124" passes the first two
     * checks and fails the match.
     */
    private void checkPassword() {
        password = etPwd.getText().toString().trim();
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShort("请输入至少6位密码");
            return;
        }

        String repeat = etRepeat.getText().toString().trim();
        if (StringUtils.isEmpty(repeat)) {
            ToastUtils.showShort("请确认密码");
            return;
        }

        // Both values were trimmed, so leading or trailing spaces in either field never cause a
        // mismatch.
        if (!password.equals(repeat)) {
            ToastUtils.showShort("2次密码不一致");
            return;
        }

        passwordResetI();
    }

    private void passwordResetI() {
        // The new password is sent with the code and code_id verified on the previous screen; no
        // username is included.
        netWorker.passwordReset(password, code, code_id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("重置密码成功，请重新登录");
                // finish is delayed by 1000 ms so the success toast appears while this screen is
                // still open. The Runnable is posted on vTitle, so it runs on the main thread.
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000L);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the request ends, so the progress bar closes on failure too, and the
                // screen then stays open for another try.
                progressBar.dismiss();
            }
        });
    }
}
