/*
 * Transfers coin from the wallet to the balance. The wallet passed in as the "wallet" extra fills
 * the balance and rate views. checkNext validates the typed amount and computes a fee from it and
 * the transfer rate, then exchangeI submits both. After a successful transfer, walletGetI fetches
 * the wallet again, updates the screen and posts it as a COIN_EXCHANGE event; the progress dialog
 * stays up across both requests.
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
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 划转
 */
public class ExchangeActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    /**
     * Replaced by the server copy after each successful transfer, so later limit checks use the
     * new balance.
     */
    private WalletInfo walletInfo;
    private String count;
    private double fee;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet");
        tvTitle.setText("划转到余额");
        tvCoin.setText(walletInfo.getMi_currency());
        tvRate.setText(String.valueOf(walletInfo.getTransfer_rato()));
    }

    @OnClick({R.id.iv_back, R.id.v_all, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_all:
                et.setText(walletInfo.getMi_currency());
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    private void checkNext() {
        // count is kept in a field because exchangeI sends this exact trimmed text, not the parsed
        // number.
        count = et.getText().toString().trim();

        int countNum;
        // Only whole numbers parse. Input such as "12.5", an empty field or a number too large for
        // an int shows the error toast.
        try {
            countNum = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("输入数量有误");
            return;
        }
        // Amounts under 100 are refused, and so are amounts above the current balance. With a
        // balance of 300, "150" passes, but "99" and "400" do not.
        if (countNum < 100) {
            ToastUtils.showShort("满100悦豆才能划转");
            return;
        }

        if (!(countNum <= Integer.parseInt(walletInfo.getMi_currency()))) {
            ToastUtils.showShort("输入数量有误");
            return;
        }
        // fee is computed from the same text that is sent as count and from the wallet's transfer
        // rate.
        fee = BaseUtil.multiply(count, String.valueOf(walletInfo.getTransfer_rato()));
        KeyboardUtils.hideSoftInput(this);
        exchangeI();
    }

    private void exchangeI() {
        netWorker.coinExchange(getToken(), count, String.valueOf(fee), null, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The dialog shown in onStart stays up here. walletGetI's onFinish dismisses it,
                // while onError dismisses it directly.
                walletGetI();
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    private void walletGetI() {
        netWorker.walletInfoGet(getToken(), new JsonCallback<BaseModel<WalletInfo>>() {

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                walletInfo = response.body().getInfor();
                EventBus.getDefault().post(new EventModel(EventType.COIN_EXCHANGE, walletInfo));
                tvCoin.setText(walletInfo.getMi_currency());
                tvRate.setText(String.valueOf(walletInfo.getTransfer_rato()));
                // Clearing the input means another tap on next needs a newly entered amount.
                et.setText(null);
                ToastUtils.showShort("划转成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

}
