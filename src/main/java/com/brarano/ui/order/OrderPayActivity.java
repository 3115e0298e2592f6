/*
 * Shows the payment sheet for a shop or service order and runs the payment through WeChat or
 * Alipay. afterCreated starts a countdown to the payment deadline and registers with EventBus. The
 * Pay button asks the server for payment parameters, then either sends a WeChat request, whose
 * result comes back as a WX_PAY event, or runs Alipay on a worker thread that posts its result
 * back through AliPayHandler. Both paths end in paySuccess, which posts an order-paid event and
 * closes the sheet. The overridden finish also closes the order-add screens. onDestroy must cancel
 * the timer and unregister from EventBus.
 */
package com.brarano.ui.order;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.alipay.PayResult;
import com.brarano.model.BaseModel;
import com.brarano.model.PayResultDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.service.ServiceOrderAddActivity;
import com.brarano.ui.consume.shop.ShopOrderAddActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.PlayerUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends YjhActivity {
    /**
     * 2 selects the service-order payment call and the SERVICE_ORDER_PAY event. Any other value
     * selects the shop-order ones.
     */
    private int type;
    private String id, fee;

    /**
     * "2" is WeChat and "1" is Alipay. It starts at "2" and is sent to the server as is. The
     * button icons are only switched in onViewClicked.
     */
    private String pay = "2";
    private IWXAPI msgApi;
    private CountDownTimer countDownTimer;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void afterCreated() {
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        fee = getIntent().getStringExtra("fee");
        String time = getIntent().getStringExtra("time");
        // fee is rounded to two places for display only. The unrounded string is what gets sent to
        // the server.
        tvMoney.setText(BaseUtil.round(fee, 2));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long time1 = TimeUtils.string2Millis(time, format);
        // Formatting and reparsing now with the same pattern drops the milliseconds, so both times
        // are compared at whole-second precision.
        long currentTime = TimeUtils.string2Millis(format.format(new Date()), format);
        // Deadline is the order time plus the configured countdown in minutes. Example: order at
        // 10:00:00, countdown "30", now 10:10:00 gives 1,200,000 ms left. A countdown that is not
        // numeric makes parseLong throw.
        long diff = (time1 + Long.parseLong(YjhApplication.getInstance().getSysInfo().getCountdown()) * 60 * 1000) - currentTime;
        if (diff > 0) {
            // Ticks once a second to update the label. When time runs out it closes the sheet.
            countDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText("支付剩余时间 " + PlayerUtil.stringForTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    finish();
                }
            };
            countDownTimer.start();
        } else {
            ToastUtils.showShort("已过支付时间");
            tvTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }

        // Created before any WeChat payment can start. The pay callbacks use it to send the
        // request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its onFinish from calling finish on an activity that is
        // already destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Matches the register call in afterCreated. Without it, EventBus would keep a reference
        // to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every way out of the sheet (close button, timeout or payment success) goes through here,
        // so the slide-out animation always plays and the shop and service order-add screens are
        // closed too.
        overridePendingTransition(0, R.anim.push_bottom_out);
        ActivityUtils.finishActivity(ShopOrderAddActivity.class);
        ActivityUtils.finishActivity(ServiceOrderAddActivity.class);
    }

    @OnClick({R.id.iv_close, R.id.tv_ali, R.id.tv_wx, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ali:
                // The right-hand drawable marks the chosen option. Each tap updates both rows, so
                // only one shows as selected.
                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_ali, 0, R.mipmap.pay_box_y, 0);
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_wx, 0, R.mipmap.pay_box_n, 0);
                pay = "1";
                break;
            case R.id.tv_wx:
                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_ali, 0, R.mipmap.pay_box_n, 0);
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_wx, 0, R.mipmap.pay_box_y, 0);
                pay = "2";
                break;
            case R.id.v_next:
                if (type == 2) {
                    serviceOrderPayI();
                } else {
                    shopOrderPayI();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            // WeChat results come only through this event. "0" means paid and "-2" means the user
            // cancelled. Any other code is shown as a failure.
            case WX_PAY:
                String code = (String) model.getObject();
                if ("0".equals(code)) {
                    paySuccess();
                } else if ("-2".equals(code)) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
                break;
        }
    }

    private void paySuccess() {
        // Subscribers use this event to learn which kind of order was paid. The one-second delay
        // leaves time for the toast to be seen before the sheet closes.
        if (type == 2) {
            EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_PAY));
        } else {
            EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_PAY));
        }
        ToastUtils.showShort("支付成功");
        tvTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs off the main thread. The result is
     * handed to a Handler to return to the thread that built it.
     */
    private class AliPayThread extends Thread {
        AliPayHandler handler;
        String info;

        public AliPayThread(String info) {
            this.info = info;
            // Created in the constructor, not in run, so the Handler binds to the looper of the
            // thread that starts the payment rather than the worker thread.
            handler = new AliPayHandler(OrderPayActivity.this);
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(OrderPayActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            Message message = new Message();
            message.obj = result;
            handler.sendMessage(message);
        }
    }

    /**
     * Static class with a weak reference, so a pending result does not keep a closed activity
     * alive. If the activity is already gone, the result is dropped.
     */
    private static class AliPayHandler extends Handler {
        WeakReference<OrderPayActivity> reference;

        private AliPayHandler(OrderPayActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderPayActivity activity = reference.get();
            if (activity == null) return;
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // Only the status "9000" counts as paid. Every other status shows a failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.paySuccess();
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    }

    private void shopOrderPayI() {
        netWorker.shopOrderPay(getToken(), fee, id, pay, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto dto = response.body().getInfor();
                // The choice is read when the response arrives, so it follows the option selected
                // at that moment. WeChat gets the signed parameters from the server as a PayReq,
                // and Alipay gets the server's order string.
                if ("2".equals(pay)) {
                    PayReq req = new PayReq();
                    req.appId = dto.getApp_id();
                    req.partnerId = dto.getPartner_id();
                    req.prepayId = dto.getPrepay_id();
                    req.packageValue = dto.getPackage_info();
                    req.nonceStr = dto.getNonce_str();
                    req.timeStamp = dto.getTimestamp();
                    req.sign = dto.getSign();
                    msgApi.sendReq(req);
                } else {
                    new AliPayThread(dto.getForm()).start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void serviceOrderPayI() {
        // Same flow as shopOrderPayI. Only the server endpoint differs.
        netWorker.serviceOrderPay(getToken(), fee, id, pay, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto dto = response.body().getInfor();
                if ("2".equals(pay)) {
                    PayReq req = new PayReq();
                    req.appId = dto.getApp_id();
                    req.partnerId = dto.getPartner_id();
                    req.prepayId = dto.getPrepay_id();
                    req.packageValue = dto.getPackage_info();
                    req.nonceStr = dto.getNonce_str();
                    req.timeStamp = dto.getTimestamp();
                    req.sign = dto.getSign();
                    msgApi.sendReq(req);
                } else {
                    new AliPayThread(dto.getForm()).start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the progress bar never stays on screen.
                progressBar.dismiss();
            }
        });
    }
}
