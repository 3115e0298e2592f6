/*
 * Shows the membership card screen. Its status and price come from netWorker.cardInfo. Tapping the
 * action button opens PayPop, but only once card data has loaded. The chosen pay type is stored,
 * and payI requests an order from the server. Pay type "2" sends a WeChat PayReq, and the result
 * comes back later as a WX_PAY EventBus event. Any other pay type runs the Alipay SDK on a worker
 * thread and posts the result to AliPayHandler. Both success paths call paySuccess, which reloads
 * the card info.
 */
package com.brarano.ui.personal;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.alipay.PayResult;
import com.brarano.model.BaseModel;
import com.brarano.model.PayResultDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.view.PayPop;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardActivity extends YjhActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ope)
    TextView tvOpe;
    @BindView(R.id.tv_date)
    TextView tvDate;


    /**
     * Null until the first getI call succeeds. The action button's click checks for null before
     * showing the pay pop-up.
     */
    private CardInfo cardInfo;
    /**
     * Created in afterCreated and used by payI's WeChat branch to send the payment request.
     */
    private IWXAPI msgApi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("会员卡");
        getI();
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Registers this activity so that onMessageEvent receives WeChat payment results.
        // onDestroy must unregister it to stop events from reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_ope})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ope:
                if (cardInfo != null) {
                    showPop();
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // Only WX_PAY is handled. Other event types are ignored.
        switch (eventModel.getType()) {
            case WX_PAY:
                String result = (String) eventModel.getObject();
                // "0" reloads the card, and "-2" shows a cancelled toast. Any other value,
                // including null, shows a failure toast.
                if ("0".equals(result)) {
                    paySuccess();
                } else if ("-2".equals(result)) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
                break;
        }
    }


    private void setUI() {
        tvContent.setText(cardInfo.getContent());
        // An is_plus value of "1" shows renewal text and the expiry date. For example, price "99"
        // gives "续费 ￥99/年". Otherwise the button shows the first-purchase text, and tvDate keeps
        // its earlier text.
        if ("1".equals(cardInfo.getIs_plus())) {
            tvOpe.setText("续费 ￥" + cardInfo.getPrice() + "/年");
            tvDate.setText(cardInfo.getExpire_date() + "过期");

        } else {
            tvOpe.setText("立即开通 ￥" + cardInfo.getPrice() + "/年");
        }

    }


    /**
     * Created on first use and then reused. Its listener is attached only once.
     */
    private PayPop payPop;


    private void showPop() {
        if (payPop == null) {
            payPop = new PayPop(this);
            payPop.setOnNextListener(new PayPop.OnNextListener() {
                @Override
                public void onNext(String payType) {
                    CardActivity.this.payType = payType;
                    payI();
                }
            });
        }
        // Passes the current price on every showing, so a reloaded price is used next time.
        payPop.showPop(cardInfo.getPrice());
    }

    private void paySuccess() {
        // Refreshes the screen by fetching the card again. setUI then redraws it.
        getI();
    }


    private void getI() {
        netWorker.cardInfo(getToken(), new JsonCallback<BaseModel<CardInfo>>() {
            @Override
            public void onStart(Request<BaseModel<CardInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<CardInfo>> response) {
                // Replaces cardInfo with the server's latest data before setUI reads it.
                cardInfo = response.body().getInfor();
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
     * Set by the pop-up listener just before payI runs. payI's success callback reads it again to
     * choose the payment branch.
     */
    private String payType;

    private void payI() {
        netWorker.cardPay(getToken(), cardInfo.getPrice(), payType, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto dto = response.body().getInfor();
                // Only "2" takes the WeChat path. Every other value goes to Alipay with the
                // server's form string.
                if ("2".equals(payType)) {
                    PayReq request = new PayReq();
                    request.appId = dto.getApp_id();
                    request.partnerId = dto.getPartner_id();
                    request.prepayId = dto.getPrepay_id();
                    request.packageValue = dto.getPackage_info();
                    request.nonceStr = dto.getNonce_str();
                    request.timeStamp = dto.getTimestamp();
                    request.sign = dto.getSign();
                    // Sending the request only opens WeChat. The outcome arrives asynchronously as
                    // the WX_PAY event handled in onMessageEvent.
                    msgApi.sendReq(request);

                } else {
                    AliPayThread thread = new AliPayThread(dto.getForm());
                    thread.start();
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
     * payV2 blocks until the user finishes paying, so it runs on this worker thread rather than
     * the UI thread.
     */
    private class AliPayThread extends Thread {
        AliPayHandler handler;
        String info;

        public AliPayThread(String info) {
            this.info = info;
            // The handler is built in the constructor, on the calling thread, so it delivers
            // results to that thread's looper and not to the worker's.
            handler = new AliPayHandler(CardActivity.this);
        }

        @Override
        public void run() {
            PayTask payTask = new PayTask(CardActivity.this);
            // The true argument asks the Alipay SDK to show its loading indicator. The returned
            // map holds the payment outcome fields.
            Map<String, String> payMap = payTask.payV2(info, true);
            Message message = new Message();
            message.obj = payMap;
            handler.sendMessage(message);
        }
    }

    /**
     * A static class with a WeakReference stops a pending message from keeping the activity alive.
     * If the activity has already been collected, the result is dropped.
     */
    private static class AliPayHandler extends Handler {
        WeakReference<CardActivity> reference;

        private AliPayHandler(CardActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CardActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only status "9000" counts as success and reloads the card. Every other status shows
            // the failure toast.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                activity.paySuccess();
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    }
}
