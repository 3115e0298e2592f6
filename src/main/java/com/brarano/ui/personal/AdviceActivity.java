/*
 * Shows a feedback screen. Its submit button sends the trimmed text with the user token through
 * netWorker.adviceAdd. A progress dialog shows while the request runs. On success a thank-you
 * toast appears and the screen closes one second later.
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

public class AdviceActivity extends YjhActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et)
    EditText et;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("意见反馈");
    }


    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard before finishing, so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_next:
                // content is a field because addI reads it rather than taking a parameter. It must
                // be set here before addI runs.
                content = et.getText().toString().trim();
                // Empty or whitespace-only input does nothing and shows no message.
                if (!StringUtils.isEmpty(content)) {
                    KeyboardUtils.hideSoftInput(view);
                    addI();
                }
                break;
        }
    }

    /**
     * Trimmed feedback text, written by the submit click and read by addI.
     */
    private String content;

    private void addI() {
        netWorker.adviceAdd(getToken(), content, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("感谢您的反馈");
                // finish is delayed by 1000 ms and posted through vTitle, so it runs on the UI
                // thread after the toast has appeared.
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFinish() {
                // The progress dialog is dismissed here, not in onSuccess, so it also closes when
                // the request fails.
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
