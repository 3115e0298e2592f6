/*
 * Pays a merchant whose QR code was scanned. The scanning screens pass the merchant (SettledDto)
 * as the "data" extra; the user types an amount, picks Alipay or WeChat in PayPop, and
 * serviceQrPay creates the payment for that merchant. WeChat gets a PayReq and answers later
 * with a WX_PAY event; Alipay runs its form on a worker thread and answers through
 * AliPayHandler. Either success closes the screen.
 */
package com.brarano.ui.personal.v104;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.alipay.PayResult;
import com.brarano.model.BaseModel;
import com.brarano.model.PayResultDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.SettledDto;
import com.brarano.util.EventModel;
import com.brarano.util.ImageWorker;
import com.brarano.view.PayPop;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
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

/**
 * Reads the merchant from the intent, then checks the typed amount in checkPay, which opens
 * PayPop. The pay method picked there is stored in payType, and payI sends the payment request.
 * The reply is split by payType: for WeChat a PayReq goes out through msgApi and the outcome
 * arrives later as an EventBus event, while for Alipay an AliPayThread runs the payment and posts
 * the outcome to an AliPayHandler. Both routes end in paySuccess, which closes the screen, or in a
 * toast. The event bus registration made in afterCreated is undone in onDestroy.
 */
public class ScanPayActivity extends YjhActivity {

    private SettledDto dto;
    private EditText etMoney;
    private PayPop payPop;
    private IWXAPI msgApi;
    /**
     * The trimmed text exactly as typed, for example " 12.50 " becomes "12.50"; this string, not
     * the parsed number, is shown in PayPop and sent by payI.
     */
    private String money;
    /**
     * Set by PayPop before payI runs; "2" takes the WeChat branch in payI and any other value the
     * Alipay branch.
     */
    private String payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_pay;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        // May be null; checkPay then returns at once, so no payment can start.
        dto = (SettledDto) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText("付款");
        etMoney = findViewById(R.id.et_money);
        if (dto != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(dto.getName());
            ImageWorker.loadCirclePic(this, dto.getLogo(), R.mipmap.default_avatar, (ImageView) findViewById(R.id.iv_logo));
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                if (v.getId() == R.id.tv_pay) {
                    checkPay();
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_pay).setOnClickListener(click);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Paired with the unregister in onDestroy, so the bus stops delivering WX_PAY events to a
        // closed screen and does not keep it alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case WX_PAY:
                String result = (String) eventModel.getObject();
                // "0" closes the screen as paid, "-2" shows the cancel toast, and every other
                // result shows the failure toast while the screen stays open.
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

    private void checkPay() {
        if (dto == null) {
            return;
        }
        money = etMoney.getText().toString().trim();
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "" or "abc", becomes 0 and is rejected by the
            // same check as "0" or "-5".
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtils.showShort("请输入付款金额");
            return;
        }
        // The popup is built once and then reused; its listener stores the picked type and starts
        // payI for whatever money is current at that moment.
        if (payPop == null) {
            payPop = new PayPop(this);
            payPop.setOnNextListener(new PayPop.OnNextListener() {
                @Override
                public void onNext(String type) {
                    payType = type;
                    payI();
                }
            });
        }
        payPop.showPop(money);
    }

    private void paySuccess() {
        ToastUtils.showShort("支付成功");
        finish();
    }

    private void payI() {
        netWorker.serviceQrPay(getToken(), money, dto.getId(), payType, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto result = response.body().getInfor();
                // The WeChat branch copies the server's signed fields into the PayReq one by one;
                // sendReq only hands it over, and the outcome comes back later through
                // onMessageEvent.
                if ("2".equals(payType)) {
                    PayReq request = new PayReq();
                    request.appId = result.getApp_id();
                    request.partnerId = result.getPartner_id();
                    request.prepayId = result.getPrepay_id();
                    request.packageValue = result.getPackage_info();
                    request.nonceStr = result.getNonce_str();
                    request.timeStamp = result.getTimestamp();
                    request.sign = result.getSign();
                    msgApi.sendReq(request);
                } else {
                    // The Alipay branch starts a new thread for each payment, carrying the form
                    // returned by the server.
                    new AliPayThread(result.getForm()).start();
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
     * payV2 blocks until the payment ends, so it runs here; the handler is made on the main
     * thread and brings the result back there.
     */
    private class AliPayThread extends Thread {
        private AliPayHandler handler;
        private String info;

        AliPayThread(String info) {
            this.info = info;
            // Made in the constructor, which runs on the thread that creates this thread, so the
            // handler is bound to that thread's looper and not to the worker thread.
            handler = new AliPayHandler(ScanPayActivity.this);
        }

        @Override
        public void run() {
            Map<String, String> payMap = new PayTask(ScanPayActivity.this).payV2(info, true);
            Message message = new Message();
            message.obj = payMap;
            // Carries the raw result map; AliPayHandler reads it back from message.obj.
            handler.sendMessage(message);
        }
    }

    /**
     * Static and holding the activity only weakly, so a pending result does not keep a closed
     * screen in memory; if the screen is already gone the result is dropped.
     */
    private static class AliPayHandler extends Handler {
        private WeakReference<ScanPayActivity> reference;

        AliPayHandler(ScanPayActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            ScanPayActivity activity = reference.get();
            if (activity == null) {
                return;
            }
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only status "9000" counts as paid; every other status, a cancelled payment included,
            // shows the failure toast.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                activity.paySuccess();
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    }
}
