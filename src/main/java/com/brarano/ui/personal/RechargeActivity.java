/*
 * Lets the user pick a coin package from a grid and pay for it through WeChat or Alipay, then
 * reloads the wallet. Wallet data comes from the launching intent or, failing that, from
 * walletInfoGet, and setUI copies its items into the list shared with RechargeCoinAdapter. Tapping
 * next opens PayPop, which stores the chosen pay way in payType before payI asks the server for
 * payment parameters. A payType of "2" hands a PayReq to the WeChat API, whose outcome arrives
 * later as a WX_PAY event. Otherwise a worker thread runs the Alipay form and reports back through
 * AliPayHandler, and either success path calls paySuccess.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.alipay.PayResult;
import com.brarano.model.BaseModel;
import com.brarano.model.Currency;
import com.brarano.model.PayResultDto;
import com.brarano.model.WebDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.login.WebActivity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.view.PayPop;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.gv)
    GridView gv;

    /**
     * Created on the first setUI call and only notified afterwards.
     */
    private RechargeCoinAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it must be refilled in place and never
     * reassigned.
     */
    private ArrayList<Currency> currencies = new ArrayList<>();
    private WalletInfo walletInfo;
    private PayPop payPop;
    /**
     * Selected package, null until the first grid tap; checkNext, showPayPop and payI all read it.
     */
    private Currency mCurrency;
    /**
     * WeChat API handle created in afterCreated; payI sends its PayReq through it.
     */
    private IWXAPI msgApi;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("充值");
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag first so at most one package is checked at a time.
                for (Currency c : currencies) {
                    c.setChecked(false);
                }
                mCurrency = currencies.get(i);
                mCurrency.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet");
        // With no wallet passed in, the wallet is fetched, and getI calls setUI itself once the
        // reply arrives.
        if (walletInfo == null) {
            getI();
        } else {
            setUI();
        }
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Registered here and unregistered in onDestroy, so WX_PAY events reach this activity only
        // while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.v_next, R.id.v_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_agreement:
                agreementGetI();
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * Receives the WeChat payment outcome, posted elsewhere as a string code. "0" refreshes the
     * wallet, "-2" reports a cancel, any other code a failure, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case WX_PAY:
                String errStr = (String) event.getObject();
                if ("0".equals(errStr)) {
                    paySuccess();
                } else if ("-2".equals(errStr)) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
                break;
        }
    }

    /**
     * Shows the balance and replaces the package list. The adapter reads the same list, so a
     * notify is enough once it exists.
     */
    private void setUI() {
        tvCoin.setText(walletInfo.getMi_currency());
        currencies.clear();
        currencies.addAll(walletInfo.getListItems());
        if (adapter == null) {
            adapter = new RechargeCoinAdapter(this, currencies);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The popup is built once and reused, so its listener is attached only on the first call. That
     * listener stores the chosen pay way and starts payI. The price shown comes from mCurrency,
     * which checkNext has checked is not null.
     */
    private void showPayPop() {
        if (payPop == null) {
            payPop = new PayPop(this);
            payPop.setOnNextListener(new PayPop.OnNextListener() {
                @Override
                public void onNext(String payWay) {
                    payType = payWay;
                    payI();
                }
            });
        }
        payPop.showPop(mCurrency.getPrice());
    }

    /**
     * Pay way chosen in PayPop: payI treats "2" as WeChat and any other value as Alipay.
     */
    private String payType;

    /**
     * After a payment the balance is stale, so the wallet is fetched again, which redraws the grid
     * and reposts RECHARGE_PAY.
     */
    private void paySuccess() {
        getI();
    }

    private void checkNext() {
        // 展示支付方式页面
        if (mCurrency == null) {
            return;
        }
        showPayPop();
    }

    /**
     * Loads wallet info with the progress bar shown from onStart to onFinish. On success it stores
     * the result, posts it as a RECHARGE_PAY event for other subscribers and redraws through
     * setUI.
     */
    private void getI() {
        netWorker.walletInfoGet(getToken(),
                new JsonCallback<BaseModel<WalletInfo>>() {
                    @Override
                    public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                        walletInfo = response.body().getInfor();
                        EventBus.getDefault().post(new EventModel(EventType.RECHARGE_PAY, walletInfo));
                        setUI();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Sends the package price, coin amount and payType to the server. The reply either becomes a
     * WeChat PayReq, or its form string is handed to a new AliPayThread for Alipay.
     */
    private void payI() {
        netWorker.rechargePay(getToken(), mCurrency.getPrice(), mCurrency.getMi_currency(), payType, null, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto payResultDto = response.body().getInfor();
                if ("2".equals(payType)) {
                    PayReq req = new PayReq();
                    req.appId = payResultDto.getApp_id();//应用id
                    req.partnerId = payResultDto.getPartner_id();//商户id
                    req.prepayId = payResultDto.getPrepay_id();
                    req.packageValue = payResultDto.getPackage_info();
                    req.nonceStr = payResultDto.getNonce_str();
                    req.timeStamp = payResultDto.getTimestamp();
                    req.sign = payResultDto.getSign();
                    // Returns once the request is handed over; the result comes back later as a
                    // WX_PAY event handled in onMessageEvent.
                    msgApi.sendReq(req);
                } else {
                    AliPayThread aliPayThread = new AliPayThread(payResultDto.getForm());
                    aliPayThread.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Fetches the recharge agreement's title and link and opens them in WebActivity under the
     * extras "title" and "url".
     */
    private void agreementGetI() {
        netWorker.rechargeAgreementGet(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto webDto = response.body().getInfor();
                Intent intent = new Intent(RechargeActivity.this, WebActivity.class);
                intent.putExtra("title", webDto.getTitle());
                intent.putExtra("url", webDto.getLink());
                startActivity(intent);
            }
        });
    }

    /**
     * Makes the Alipay payV2 call on its own thread and posts the resulting map to an
     * AliPayHandler.
     */
    private class AliPayThread extends Thread {
        AliPayHandler handler;
        String info;

        public AliPayThread(String info) {
            this.info = info;
            // Built in the constructor rather than in run, so the Handler binds to the Looper of
            // the thread that creates this object and not to the worker.
            handler = new AliPayHandler(RechargeActivity.this);
        }

        @Override
        public void run() {
            PayTask payTask = new PayTask(RechargeActivity.this);
            Map<String, String> payResult = payTask.payV2(info, true);
            Message message = new Message();
            message.obj = payResult;
            handler.sendMessage(message);
        }
    }

    /**
     * Static with a weak reference, so a pending message does not keep a finished activity alive.
     * If the activity is already gone, the result is dropped.
     */
    private static class AliPayHandler extends Handler {
        WeakReference<RechargeActivity> reference;

        private AliPayHandler(RechargeActivity rechargeActivity) {
            reference = new WeakReference<>(rechargeActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            RechargeActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                activity.paySuccess();
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    }
}
