/*
 * First step of resetting a forgotten password: the user types the phone number of the account,
 * codePwdGet sends it a verification code, and the number and the code_id the server answers go
 * on to PasswordReset1Activity, where the code is typed. This screen then closes.
 */
package com.brarano.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.VerifyCode;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * The phone number is read from the input on each tap of next and kept in a field, because the
 * success callback passes it on later. Reaching step two starts PasswordReset1Activity and closes
 * this screen.
 */
public class PasswordReset0Activity extends YjhActivity {

    private EditText et;
    /**
     * Set just before codeGetI, so the number passed on is the one the code was sent to, even if
     * the input changes in the meantime.
     */
    private String username;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset0;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("重置密码");
        et = findViewById(R.id.et);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden for both buttons before acting.
                KeyboardUtils.hideSoftInput(view);
                if (view.getId() == R.id.tv_next) {
                    username = et.getText().toString().trim();
                    // Only an empty number is rejected here. Any other text is sent to codePwdGet
                    // as it is.
                    if (StringUtils.isEmpty(username)) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    codeGetI();
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_next).setOnClickListener(click);
    }

    private void codeGetI() {
        netWorker.codePwdGet(username, new JsonCallback<BaseModel<VerifyCode>>() {
            @Override
            public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar is shown when the request starts and dismissed in onFinish once
                // it ends.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                Intent intent = new Intent(PasswordReset0Activity.this, PasswordReset1Activity.class);
                intent.putExtra("username", username);
                intent.putExtra("code_id", response.body().getInfor().getCode_id());
                startActivity(intent);
                // The next screen is started before this one closes, so going back from the code
                // step does not return here. A failed request keeps this screen open for another
                // try.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
