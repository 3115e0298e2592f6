/*
 * A merchant's income and settlement, for the shop (from 1) or the service (from 2). It loads
 * the settlement summary (income, platform share, amount to settle) and lets the merchant ask
 * for the amount to be paid to an Alipay or WeChat account, like a wallet withdrawal: a WeChat
 * settlement first fetches the openid through WeChat authorization. A sent request reloads the
 * summary.
 */
package com.brarano.ui.costco;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Holds the loaded summary in income and the chosen method, account, name and openid in fields, so
 * checkNext and settleI work from whatever the screen last set; the activity does nothing with the
 * amount except send it back.
 */
public class IncomeActivity extends YjhActivity {
    private TextView tvTotal, tvPlatform, tvAmount;
    private EditText etAccount, etName;

    private int from;
    private IncomeDto income;
    /**
     * "1" Alipay, "2" WeChat, as the radio group sets it; wxId is the WeChat openid.
     */
    private String type = "1", account, name, wxId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        // A missing extra counts as 1, and any value other than 2 takes the shop endpoints in
        // infoI and settleI.
        from = getIntent().getIntExtra("from", 1);
        tvTotal = findViewById(R.id.tv_total);
        tvPlatform = findViewById(R.id.tv_platform);
        tvAmount = findViewById(R.id.tv_amount);
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard from the tapped view before the activity closes.
                KeyboardUtils.hideSoftInput(v);
                finish();
            }
        });
        RadioGroup rg = findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than rb_wx counts as Alipay, so type is only ever "1"
                // or "2".
                if (checkedId == R.id.rb_wx) {
                    type = "2";
                    etAccount.setHint("请输入微信账号");
                } else {
                    type = "1";
                    etAccount.setHint("请输入支付宝账号");
                }
            }
        });
        findViewById(R.id.v_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                checkNext();
            }
        });
        // Loads the summary at once; until it arrives income stays null and a tap on v_next does
        // nothing.
        infoI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes the WeChat authorization that checkNext starts.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void setUI() {
        // Each figure is shown exactly as the server's string with a ￥ prefix, for example
        // "120.50" becomes "￥120.50".
        tvTotal.setText("￥" + income.getTotal_amount());
        tvPlatform.setText("￥" + income.getPlatform_income());
        tvAmount.setText("￥" + income.getAmount());
    }

    private void checkNext() {
        // Nothing to settle until the summary has loaded.
        if (income == null) return;
        // Authorization only runs while no openid is held; wxId then stays set for the life of the
        // activity, so a later tap skips straight to the form checks.
        if ("2".equals(type) && StringUtils.isEmpty(wxId)) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // The openid comes from the platform info map that WeChat authorization
                    // returns.
                    wxId = data.get("openid");
                    // Runs the checks again now that wxId is set, so the merchant does not have to
                    // tap again after authorizing.
                    checkNext();
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    ToastUtils.showShort("授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    ToastUtils.showShort("取消授权");
                }
            });
            // Stops here so the account and name are read only after authorization has finished,
            // in the re-entered call.
            return;
        }
        // Trimmed first, so an account of only spaces counts as empty.
        account = etAccount.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        settleI();
    }

    private void infoI() {
        // One callback serves both the service and the shop endpoint, since both return the same
        // summary shape.
        JsonCallback<BaseModel<IncomeDto>> callback = new JsonCallback<BaseModel<IncomeDto>>() {
            @Override
            public void onStart(Request<BaseModel<IncomeDto>, ? extends Request> request) {
                super.onStart(request);
                // Shown on start and dismissed in onFinish, so the bar closes whether the request
                // succeeds or fails.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<IncomeDto>> response) {
                // Replaces the whole summary, so settleI always sends the figures from the latest
                // successful load.
                income = response.body().getInfor();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (from == 2) {
            netWorker.serviceSettleInfo(getToken(), callback);
        } else {
            netWorker.shopSettleInfo(getToken(), callback);
        }
    }

    /**
     * Asks for the whole amount to settle; the summary's figures go along as the server gave them.
     */
    private void settleI() {
        // Same progress handling as infoI; nothing is changed locally on failure.
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("已提交，请等待到账");
                // Reloads the summary after a sent request instead of editing the shown figures,
                // so the screen shows the server's new values.
                infoI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (from == 2) {
            // Arguments go in this order: amount to settle, method, account, name, openid,
            // platform share, total income; checkNext has already made sure income is not null.
            netWorker.serviceSettleAdd(getToken(), income.getAmount(), type, account, name, wxId,
                    income.getPlatform_income(), income.getTotal_amount(), callback);
        } else {
            netWorker.shopSettleAdd(getToken(), income.getAmount(), type, account, name, wxId,
                    income.getPlatform_income(), income.getTotal_amount(), callback);
        }
    }
}
