/*
 * Screen that checks whether the user may apply to open a shop. On start it fetches an
 * ApplyCondition from the server and then sets which of the two steps can be tapped. The real-name
 * row opens RealNameActivity with request code 1. When that activity returns RESULT_OK, the
 * condition is fetched again, so the screen updates. The next button opens ShopEditActivity, and
 * it is only made clickable once the real-name step counts as done.
 */
package com.brarano.ui.costco.shop;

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

public class ShopApplyActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_name)
    LinearLayout vName;
    @BindView(R.id.v_next)
    TextView vNext;

    /**
     * Null until the first shopApplyCondition request succeeds; setUI reads it and is only called
     * from onSuccess.
     */
    private ApplyCondition applyCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apply;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Set before the request starts, so the base activity sees the flag from the first frame
        // on.
        statusBarTextWhite = true;
        conditionGetI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: requestCode 1 is the one used for RealNameActivity below, and a
        // cancelled result keeps the current state.
        if (resultCode == RESULT_OK && requestCode == 1) {
            conditionGetI();
        }
    }

    @OnClick({R.id.iv_back, R.id.v_name, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_name:
                Intent it = new Intent(this, RealNameActivity.class);
                // Passes type 1 to RealNameActivity; what that value selects is decided inside
                // RealNameActivity.
                it.putExtra("type", 1);
                startActivityForResult(it, 1);
                break;
            case R.id.v_next:
                if (applyCondition == null) break;
                ActivityUtils.startActivity(ShopEditActivity.class);
                break;
            default:
                break;
        }
    }

    private void setUI() {
        // Only the exact string "0" counts as not verified. Any other value, including null, takes
        // the completed branch and enables the next button.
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

    private void conditionGetI() {
        netWorker.shopApplyCondition(getToken(), new JsonCallback<BaseModel<ApplyCondition>>() {
            @Override
            public void onStart(Request<BaseModel<ApplyCondition>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar is shown in onStart and dismissed in onFinish, which runs after
                // either success or failure.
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
