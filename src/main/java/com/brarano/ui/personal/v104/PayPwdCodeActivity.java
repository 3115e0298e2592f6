/*
 * First step of resetting the payment password. The user enters a phone number, requests a
 * verification code, types the code and continues to PayPwdSet0Activity. A successful code request
 * stores the server's code_id and starts a TimeThread. That thread posts the remaining seconds
 * once a second to TimeHandler, which updates and disables the resend button on the main thread
 * until the countdown ends. checkNext needs both a requested code (code_id and phone) and a typed
 * code before it passes them on.
 */
package com.brarano.ui.personal.v104;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.lang.ref.WeakReference;

/**
 * 重置支付密码
 */
public class PayPwdCodeActivity extends YjhActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_code;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("重置支付密码");
        // The handler is created here, on the main thread, before any countdown can post to it;
        // onDestroy relies on it being non-null.
        timeHandler = new TimeHandler(this);
    }

    @Override
    protected void onDestroy() {
        // cancel flags the countdown and wakes its sleep so the loop exits at once. Pending
        // messages are then removed so that no update is queued at destroy time.
        if (timeThread != null) {
            timeThread.cancel();
        }
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back,
            R.id.tv_second,
            R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_second:
                // phone is captured only when a code is requested, so the next screen receives the
                // number the code was sent to, not a later edit of the field.
                phone = etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                }
                KeyboardUtils.hideSoftInput(view);
                codeGetI();
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    private TimeHandler timeHandler;
    private TimeThread timeThread;

    private String phone;
    private String code_id;

    private void checkNext() {
        // code_id is set only by a successful code request, so this blocks moving on without one.
        if (StringUtils.isEmpty(code_id) || StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请获取验证码");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        Intent intent = new Intent(this, PayPwdSet0Activity.class);
        // The next screen gets from=1 together with the phone number, the typed code and the
        // server's code_id.
        intent.putExtra("from", 1);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("code_id", code_id);
        startActivity(intent);
    }

    private void codeGetI() {
        netWorker.codePayPwdGet(getToken(), phone, new JsonCallback<BaseModel<VerifyCode>>() {
            @Override
            public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                // Each successful request starts a fresh countdown thread. The resend button is
                // unclickable while a countdown is running.
                code_id = response.body().getInfor().getCode_id();
                timeThread = new TimeThread();
                timeThread.start();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Counts curr down from 60 to 1, sending each value as the message's what and sleeping one
     * second between values; it ends by sending -1. The button therefore reads 60s, 59s … 1s and
     * then shows the resend text. cancel sets a flag from the main thread and wakes the sleep.
     */
    private class TimeThread extends Thread {

        private int curr;

        private volatile boolean cancelled;

        private void cancel() {
            this.cancelled = true;
            interrupt();
        }

        @Override
        public void run() {
            super.run();
            curr = 60;
            while (!cancelled && curr > 0) {
                timeHandler.sendEmptyMessage(curr);
                try {
                    // An interrupt is only printed; the loop then stops only if cancel was called.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                curr--;
            }
            if (!cancelled) {
                timeHandler.sendEmptyMessage(-1);
            }
        }
    }

    /**
     * Static and holding a WeakReference, so queued countdown messages do not keep a destroyed
     * activity reachable. It also checks tvSecond, which is null after unbinding.
     */
    private static class TimeHandler extends Handler {

        private WeakReference<PayPwdCodeActivity> reference;

        private TimeHandler(PayPwdCodeActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayPwdCodeActivity activity = reference.get();
            if (activity != null && activity.tvSecond != null) {
                // -1 marks the end of the countdown and restores the clickable resend button. Any
                // other value is the number of seconds left and keeps the button disabled.
                if (msg.what != -1) {
                    activity.tvSecond.setText("重试（" + msg.what + "s）");
                    activity.tvSecond.setClickable(false);
                } else {
                    activity.tvSecond.setText("重发验证码");
                    activity.tvSecond.setClickable(true);
                }
            }
        }
    }
}
