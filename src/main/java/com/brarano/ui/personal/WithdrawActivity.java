/*
 * Lets the user request a cash withdrawal to a wx or ali account. afterCreated takes the
 * WalletInfo passed as the "wallet" extra, or loads it with walletGetI when none was passed, and
 * setUi fills the account, name and balance from it. The radio group listener keeps type and the
 * account fields in step with the chosen method. The next button runs checkNext, which may first
 * fetch a WeChat openid through Umeng authorization, then validates the inputs before withdrawI
 * sends the request.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.BaseUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WithdrawActivity extends YjhActivity {

    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;

    private WalletInfo walletInfo;
    /**
     * type holds "1" or "2" for the chosen method and is set only by the radio group listener;
     * wx_id is the openid that a "2" withdrawal sends along.
     */
    private String money, type, account, name, wx_id;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet");
        // The listener is attached before setUi runs, so when rg.check there changes the
        // selection, this listener also runs and sets type.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // For example, checking rb_wx sets type to "2" and copies wx_account and wx_realname
            // into the inputs, replacing whatever the user had typed.
            if (checkedId == R.id.rb_wx) {
                etAccount.setHint("请输入微信账号");
                type = "2";
                if (walletInfo == null) return;
                etAccount.setText(walletInfo.getWx_account());
                etName.setText(walletInfo.getWx_realname());
            } else {
                etAccount.setHint("请输入支付宝账号");
                type = "1";
                if (walletInfo == null) return;
                etAccount.setText(walletInfo.getAli_account());
                etName.setText(walletInfo.getAli_realname());
            }
        });
        BaseUtil.afterDot2(etMoney);
        if (walletInfo == null) {
            walletGetI();
        } else {
            setUi();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result to finish the authorization started in checkNext.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.v_all, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_all:
                // Fills the amount with the full balance text exactly as received in the wallet.
                if (walletInfo != null) {
                    etMoney.setText(walletInfo.getFeeaccount());
                }
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    private void setUi() {
        // A missing type falls back to the ali method.
        if (StringUtils.isEmpty(walletInfo.getType()) || "1".equals(walletInfo.getType())) {
            rg.check(R.id.rb_ali);
            etAccount.setText(walletInfo.getAli_account());
            etName.setText(walletInfo.getAli_realname());
        } else {
            rg.check(R.id.rb_wx);
            etAccount.setText(walletInfo.getWx_account());
            etName.setText(walletInfo.getWx_realname());
        }
        // An openid already saved here lets a wx withdrawal skip the authorization step in
        // checkNext.
        wx_id = walletInfo.getWx_openid();
        tvOver.setText(walletInfo.getFeeaccount());
    }

    private void checkNext() {
        if ("2".equals(type) && StringUtils.isEmpty(wx_id)) {
            // WeChat withdrawals need the openid; authorize first, then retry
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // After a successful authorization checkNext runs again, and with wx_id now
                    // set it goes on to validation. If the returned map has no openid, wx_id stays
                    // empty and the next call asks for authorization again.
                    wx_id = data.get("openid");
                    checkNext();
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // On failure or cancel nothing is submitted; the user must tap next again.
                    ToastUtils.showShort("授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    ToastUtils.showShort("取消授权");
                }
            });
            return;
        }
        // The checks run in the order amount, account, name, and the first empty one stops with a
        // toast; the amount is only checked for emptiness here.
        money = etMoney.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入金额");
            return;
        }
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
        KeyboardUtils.hideSoftInput(this);
        withdrawI();
    }

    private void withdrawI() {
        // The three inputs are read from the fields in checkNext just before this call, so
        // withdrawI must run only after checkNext has validated them.
        netWorker.withdrawApply(getToken(), money, type, account, name, wx_id, null,
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("已提交，请等待到账");
                        // Finishing one second later leaves the toast visible before the screen
                        // closes; the delayed runnable is posted on vTitle.
                        vTitle.postDelayed(() -> finish(), 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void walletGetI() {
        netWorker.walletInfoGet(getToken(), new JsonCallback<BaseModel<WalletInfo>>() {
            @Override
            public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                // This is reached only when no wallet was passed in; once it has loaded, the
                // screen behaves as if one had been.
                walletInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
