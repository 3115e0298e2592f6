/*
 * Shows the user's wallet coins and balance, with links to the recharge, exchange, balance and
 * record screens. afterCreated loads a WalletInfo through walletGetI, caches it in walletInfo and
 * writes it to the two text views in setUI. The cache is replaced whenever an EventBus event of
 * type COIN_EXCHANGE or RECHARGE_PAY arrives. The three screens that need the wallet receive the
 * cached object as the "wallet" Serializable extra, so they cannot open until a wallet has been
 * loaded.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.personal.v104.BalanceActivity;
import com.brarano.ui.personal.v104.BeanRecordActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_over)
    TextView tvOver;

    /**
     * This is null until the first load or event arrives. Every use in the click handler checks
     * it, while setUI assumes it is set.
     */
    private WalletInfo walletInfo;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("悦豆");
        walletGetI();
        // Events count only once this line has run; an event posted before registration is not
        // delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the views of a finished
        // screen and lets EventBus drop its reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.v_recharge, R.id.v_exchange, R.id.v_over, R.id.v_recharge_record, R
            .id.v_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_recharge:
                // A tap before the wallet has loaded does nothing, rather than starting a screen
                // with a null extra.
                if (walletInfo != null) {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    intent.putExtra("wallet", walletInfo);
                    startActivity(intent);
                }
                break;
            case R.id.v_exchange:
                if (walletInfo != null) {
                    Intent intent = new Intent(this, ExchangeActivity.class);
                    intent.putExtra("wallet", walletInfo);
                    startActivity(intent);
                }
                break;
            case R.id.v_over:
                if (walletInfo != null) {
                    Intent intent = new Intent(this, BalanceActivity.class);
                    intent.putExtra("wallet", walletInfo);
                    startActivity(intent);
                }
                break;
            case R.id.v_recharge_record:
                ActivityUtils.startActivity(BeanRecordActivity.class);
                break;
            case R.id.v_withdraw_record:
                ActivityUtils.startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    /**
     * MAIN delivery lets the handler touch views directly, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case COIN_EXCHANGE:
            case RECHARGE_PAY:
                // The event object is cast without a check, so both event types must carry a
                // WalletInfo.
                walletInfo = (WalletInfo) event.getObject();
                setUI();
                break;
        }
    }

    private void setUI() {
        tvCoin.setText(walletInfo.getMi_currency());
        // The coin count is shown as received, while the balance goes through BaseUtil.round with
        // 2 and gets the yuan sign in front.
        tvOver.setText("￥" + BaseUtil.round(walletInfo.getFeeaccount(), 2));
    }

    private void walletGetI() {
        netWorker.walletInfoGet(getToken(), new JsonCallback<BaseModel<WalletInfo>>() {

            @Override
            public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar shown here is dismissed in onFinish, which runs after success
                // or failure alike.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                walletInfo = response.body().getInfor();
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
