/*
 * Collects the verification code for a password reset. afterCreated reads the username and code_id
 * from the launching Intent and shows the username. Tapping next trims the typed code, rejects an
 * empty one with a toast, and sends username, code and code_id through netWorker.codeVerify. On
 * success the code and code_id go on in an Intent to PasswordReset2Activity and this screen
 * finishes. The progress bar is shown from the request's onStart to its onFinish.
 */
package com.brarano.ui.login;

import android.content.Intent;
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

public class PasswordReset1Activity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.et)
    EditText et;

    /**
     * These three are sent together to codeVerify: username and code_id come from the Intent
     * extras in afterCreated, and code is refreshed from the input field on every tap of next.
     */
    private String username;
    private String code;
    private String code_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset1;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        username = getIntent().getStringExtra("username");
        code_id = getIntent().getStringExtra("code_id");

        tvTitle.setText("重置密码");
        tvUsername.setText(username);
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_next:
                // Trimming means input made only of spaces counts as empty and is rejected before
                // any request is sent.
                code = et.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    // This break leaves the whole switch, so an empty code never reaches
                    // codeVerifyI.
                    break;
                }
                KeyboardUtils.hideSoftInput(view);
                codeVerifyI();
                break;
        }
    }

    private void codeVerifyI() {
        netWorker.codeVerify(username, code, code_id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Only code and code_id are forwarded, and these are exactly the two extras
                // PasswordReset2Activity reads; the username is not passed on.
                Intent intent = new Intent(PasswordReset1Activity.this, PasswordReset2Activity.class);
                intent.putExtra("code", code);
                intent.putExtra("code_id", code_id);
                startActivity(intent);
                // Finishing here takes the code screen off the back stack, so pressing back on the
                // next screen does not return to it.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after the request ends, whether or not it succeeded, so the
                // progress bar is dismissed on failure as well.
                progressBar.dismiss();
            }
        });
    }
}
