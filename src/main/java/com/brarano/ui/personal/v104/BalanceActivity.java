/*
 * Runs the withdrawal screen: it gets wallet info from the "wallet" intent extra or, when that is
 * absent, from the server, then lets the user pick a fixed amount in a grid and a payout channel
 * in the radio group. Pressing next runs checkNext, which checks in a fixed order: real-name
 * status, pay-password status, the WeChat openid, then the form fields. Only when every check
 * passes does the password pop appear, and completing it calls withdrawI. State moves through
 * fields: grid taps set money, the radio listener sets type, and wallet info or authorization sets
 * wx_id.
 */
package com.brarano.ui.personal.v104;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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
import com.brarano.ui.personal.WalletInfo;
import com.brarano.view.PasswordPop;
import com.brarano.view.SimpleDialog;
import com.brarano.widget.NoScrollGridView;
import com.brarano.widget.PasswordView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class BalanceActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_account)
    TextView tvOver;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * The fixed withdrawal options shown in gv; the grid click listener keeps at most one of them
     * checked.
     */
    private ArrayList<WithdrawalAmount> amounts = new ArrayList<>();

    /**
     * Null until the intent extra or walletGetI's success fills it; setUi and the radio listener
     * both read it.
     */
    private WalletInfo walletInfo;
    /**
     * This field and the two below are built on first use and reused, so listeners are attached
     * only once.
     */
    private SimpleDialog checkDialog;
    private SimpleDialog pwdDialog;
    private PasswordPop pwdPop;

    /**
     * Null until a grid item is tapped; checkNext stops with a toast while it is empty.
     */
    private String money;
    /**
     * Only the radio listener sets this, to "1" or "2"; "2" selects the WeChat branch in
     * checkNext, which needs wx_id.
     */
    private String type;
    private String account;
    private String name;
    /**
     * Openid sent with every withdrawal; it comes from wallet info or from the authorization in
     * checkNext.
     */
    private String wx_id;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        // May be null when the caller passed no extra; that case is handled after the listeners
        // are set up.
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet");
        // Registered before setUi runs, so the rg.check in setUi fires this listener, and that is
        // the only place type gets its value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching channel replaces both edit texts with the stored values for that
                // channel, so anything typed earlier is lost.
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
            }
        });
        // Amounts are kept as strings and passed to withdrawApply unchanged, e.g. "70".
        WithdrawalAmount amount;
        amount = new WithdrawalAmount("10");
        amounts.add(amount);
        amount = new WithdrawalAmount("50");
        amounts.add(amount);
        amount = new WithdrawalAmount("70");
        amounts.add(amount);
        amount = new WithdrawalAmount("100");
        amounts.add(amount);
        amount = new WithdrawalAmount("150");
        amounts.add(amount);
        amount = new WithdrawalAmount("300");
        amounts.add(amount);
        amount = new WithdrawalAmount("700");
        amounts.add(amount);
        amount = new WithdrawalAmount("1000");
        amounts.add(amount);

        // Declared final because the click listener captures it to refresh the grid.
        final WithdrawalAmountAdapter adapter = new WithdrawalAmountAdapter(this, amounts);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before setting the tapped one, so one item stays checked;
                // tapping position 2 checks "70" and sets money to "70".
                for (WithdrawalAmount a : amounts) {
                    a.setChecked(false);
                }
                amounts.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                money = amounts.get(position).getAmount();
            }
        });

        // With no extra, the UI is filled only after the wallet request succeeds.
        if (walletInfo == null) {
            walletGetI();
        } else {
            setUi();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the getPlatformInfo call in checkNext gets its
        // callback after the WeChat authorization returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.v_right, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_right:
                // The right title button opens the balance history list.
                ActivityUtils.startActivity(BalanceRecordActivity.class);
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    private void setUi() {
        // An empty or "1" type selects rb_ali and any other value selects rb_wx; for example, "2"
        // checks rb_wx and fills the WeChat account and real name.
        if (StringUtils.isEmpty(walletInfo.getType()) || "1".equals(walletInfo.getType())) {
            rg.check(R.id.rb_ali);
            etAccount.setText(walletInfo.getAli_account());
            etName.setText(walletInfo.getAli_realname());
        } else {
            rg.check(R.id.rb_wx);
            etAccount.setText(walletInfo.getWx_account());
            etName.setText(walletInfo.getWx_realname());
        }
        // Kept even when empty; checkNext then asks for authorization before a WeChat withdrawal.
        wx_id = walletInfo.getWx_openid();
        // tvOver (bound to tv_account) shows getFeeaccount.
        tvOver.setText(walletInfo.getFeeaccount());
    }

    private void showCheckDialog() {
        if (checkDialog == null) {
            // Confirming opens IdentityActivity; the dialog object is kept for later calls.
            checkDialog = new SimpleDialog(this);
            checkDialog.setContent("您还没有认证，请认证成功后再申请提现");
            checkDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    ActivityUtils.startActivity(IdentityActivity.class);
                }
            });
        }
        checkDialog.show();
    }

    private void showPwdDialog() {
        if (pwdDialog == null) {
            // Confirming opens PayPwdSet0Activity to set the pay password.
            pwdDialog = new SimpleDialog(this);
            pwdDialog.setContent("您还未设置支付密码\n是否要去设置支付密码?");
            pwdDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    ActivityUtils.startActivity(PayPwdSet0Activity.class);
                }
            });
        }
        pwdDialog.show();
    }

    private void showPwdPop() {
        if (pwdPop == null) {
            pwdPop = new PasswordPop(this);
            // Fires once the password view is complete and sends the entered password straight to
            // withdrawI.
            pwdPop.setOuterPwdCompleteListener(new PasswordView.OnAutoCompleteListener() {
                @Override
                public void onComplete(String password) {
                    withdrawI(password);
                }
            });
        }
        // Passes the selected amount to the pop each time it is shown.
        pwdPop.showPop(money);
    }

    private void checkNext() {
        // Only the literal "0" blocks here; any other value, null included, lets the flow go on to
        // the next check.
        if ("0".equals(getUser_2().getIs_realname())) {
            showCheckDialog();
            return;
        }

        if ("0".equals(getUser_2().getIs_pay_password())) {
            showPwdDialog();
            return;
        }

        // When WeChat is chosen and no openid is known, the rest of the checks wait for the
        // authorization callback.
        if ("2".equals(type) && StringUtils.isEmpty(wx_id)) {
            // WeChat withdrawal needs the openid, fetch it through authorization first
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Reruns checkNext from the top, so the real-name and password checks run
                    // again before the amount and form checks.
                    wx_id = map.get("openid");

                    checkNext();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtils.showShort("授权失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.showShort("取消授权");
                }
            });
            // Stops here so the form checks and the password pop run only from the callback.
            return;
        }

        if (StringUtils.isEmpty(money)) {
            ToastUtils.showShort("请选择金额");
            return;
        }

        // Account and name are read only now, so edits made after the radio fill are what get
        // sent.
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

        // Hides the keyboard before the password pop appears.
        KeyboardUtils.hideSoftInput(this);

        showPwdPop();
    }

    private void withdrawI(final String password) {
        // Sends the amount, channel type, account, name, openid and password together with the
        // token; success shows a toast and closes the screen.
        netWorker.withdrawApply(getToken(), money, type, account, name, wx_id, password, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("已提交，请等待到账");

                // Posts the finish on vTitle, so the screen closes one second after the toast.
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after success or error, so the progress bar is dismissed
                // either way.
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
                // Stores the server's wallet info before setUi reads it.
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
