/*
 * Sets the six-digit payment password. Opened with "from" 0 (the default) the user has none yet
 * and it is set directly; opened from PayPwdCodeActivity with "from" 1 it replaces the old one,
 * sending the "phone", "code" and "code_id" extras that screen verified. The password is typed
 * twice and must match. On success the stored user is marked as having a payment password and
 * the code screen is closed too.
 */
package com.brarano.ui.personal.v104;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public class PayPwdSet0Activity extends YjhActivity {

    private EditText etPwd;
    private EditText etPwdAgain;
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_set0;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        from = getIntent().getIntExtra("from", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(from == 1 ? "修改支付密码" : "设置支付密码");
        etPwd = findViewById(R.id.et_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                finish();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNext();
            }
        });
    }

    private void checkNext() {
        String pwd = etPwd.getText().toString().trim();
        String again = etPwdAgain.getText().toString().trim();
        if (pwd.length() != 6) {
            ToastUtils.showShort("请输入6位数字支付密码");
            return;
        }
        if (!pwd.equals(again)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                User user = getUser_2();
                if (user != null) {
                    user.setIs_pay_password("1");
                }
                ToastUtils.showShort("支付密码设置成功");
                ActivityUtils.finishActivity(PayPwdCodeActivity.class);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (from == 1) {
            netWorker.changePayPassword(getToken(), getIntent().getStringExtra("phone"),
                    getIntent().getStringExtra("code"), getIntent().getStringExtra("code_id"), pwd, callback);
        } else {
            netWorker.setPayPassword(getToken(), pwd, callback);
        }
    }
}
