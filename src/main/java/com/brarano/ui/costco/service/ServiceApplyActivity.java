/*
 * Shows whether the current user may apply to become a merchant, and opens the next step only
 * after real-name verification. conditionGetI fetches an ApplyCondition with the session token,
 * stores it in applyCondition and calls setUI. This happens once on creation and again whenever
 * the real-name screen returns RESULT_OK. setUI then switches which of the two views takes clicks.
 * Before verification only the name row works, and it opens RealNameActivity. After verification
 * only the next button works, and it opens ServiceEditActivity.
 */
package com.brarano.ui.costco.service;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.ApplyCondition;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.costco.RealNameActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 申请成为商家
 * 实名认证完成后才能进入下一步
 */
public class ServiceApplyActivity extends YjhActivity {
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_name)
    LinearLayout vName;
    @BindView(R.id.v_next)
    TextView vNext;

    /**
     * Null until the first request succeeds; setUI reads it, so setUI is only reached from
     * onSuccess.
     */
    private ApplyCondition applyCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_apply;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite=true;
        conditionGetI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed verification leaves the screen unchanged; only request 1 with
        // RESULT_OK triggers a fresh condition check.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1) {
            conditionGetI();
        }
    }

    @OnClick({R.id.v_name, R.id.v_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_name:
                Intent i = new Intent(this, RealNameActivity.class);
                // Type 2 is passed on to RealNameActivity, and request code 1 matches the check in
                // onActivityResult.
                i.putExtra("type", 2);
                startActivityForResult(i, 1);
                break;
            case R.id.v_next:
                if (applyCondition == null) break;
                ActivityUtils.startActivity(ServiceEditActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setUI() {
        // Only the exact string "0" counts as unverified. Any other value, null included, takes
        // the else branch, which marks the step done and enables the next button.
        if ("0".equals(applyCondition.getIs_realname())) {
            tvName.setText("去完成");
            vName.setClickable(true);
            vNext.setClickable(false);
        } else {
            tvName.setText("已完成");
            vName.setClickable(false);
            vNext.setClickable(true);
        }
    }

    /*******************************************************
     * 申请条件接口
     *******************************************************/
    private void conditionGetI() {
        netWorker.serviceApplyCondition(getToken(), new JsonCallback<BaseModel<ApplyCondition>>() {
            @Override
            public void onStart(Request<BaseModel<ApplyCondition>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar shows when the request starts; onFinish closes it whether or
                // not the request succeeded.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ApplyCondition>> response) {
                applyCondition = response.body().getInfor();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
