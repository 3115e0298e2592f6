/*
 * Shows a membership card offer loaded from the server and lets the user pay for it through WeChat
 * Pay or Alipay. afterCreated starts vipInfoI, whose reply is kept in info and drawn by setUi. A
 * tap on either buy button stores the level and fee, then opens PayPop; the chosen pay type starts
 * payI, which hands the order to WeChat or to AliPayThread. WeChat results come back as an
 * EventBus event and Alipay results through AliPayHandler, and both lead to paySuccess, which
 * refreshes the stored user and closes the screen.
 */
package com.brarano.ui.personal.v104;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.alipay.PayResult;
import com.brarano.model.BaseModel;
import com.brarano.model.PayResultDto;
import com.brarano.model.User;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_top_cost)
    TextView tvTopCost;
    @BindView(R.id.tv_bottom_name)
    TextView tvBottomName;
    @BindView(R.id.tv_bottom_content)
    TextView tvBottomContent;
    @BindView(R.id.tv_bottom_next)
    TextView tvBottomNext;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindViews({R.id.tv_vip1_name, R.id.tv_vip2_name, R.id.tv_vip3_name})
    List<TextView> tvVipNames;
    @BindViews({R.id.tv_vip1_condition, R.id.tv_vip2_condition, R.id.tv_vip3_condition})
    List<TextView> tvVipConditions;
    @BindViews({R.id.tv_vip1_right, R.id.tv_vip2_right, R.id.tv_vip3_right})
    List<TextView> tvVipRights;

    /**
     * Created on the first purchase tap and reused afterwards, so its next-listener is attached
     * only once.
     */
    private PayPop payPop;
    /**
     * payLevel, payFee and payType are written by the click handler and the popup before payI
     * reads all three, so a purchase always uses the values of the last tap.
     */
    private int payLevel;
    private String payFee;
    private String payType;
    private IWXAPI msgApi;
    /**
     * Stays null until vipInfoI succeeds; the buy buttons do nothing until then.
     */
    private VipInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("会员卡");
        // Keeps the existing paint flags out and sets strike-through plus anti-aliasing, so the
        // original price shows crossed out.
        tvTopCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        vipInfoI();
        // The WeChat API must be set up here, before any payment, because payI calls
        // msgApi.sendReq directly.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WECHAT_APP_ID");
        // Registration lets onMessageEvent receive the WeChat pay result; onDestroy unregisters
        // before super so no event reaches a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_bottom_price, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Buys the privilege tier at its own level, with the currency mark stripped from the
            // fee; for example a privilege price of "199元" with level 3 sends fee "199" and level
            // 3.
            case R.id.tv_bottom_price:
                if (info != null) {
                    payLevel = info.getPrivilegeLevel();
                    payFee = info.getPrivilegePrice().replace("元", "");
                    checkPay();
                }
                break;
            case R.id.v_next:
                if (info != null) {
                    // Buys the tier one below the privilege level at the main price; with
                    // privilegeLevel 3 this pays for level 2.
                    payLevel = info.getPrivilegeLevel() - 1;
                    payFee = info.getPrice();
                    checkPay();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread; for WX_PAY the event object is the WeChat error code as a
     * string, where "0" counts as success, "-2" as cancel and anything else as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case WX_PAY:
                String errorCode = (String) eventModel.getObject();
                if ("0".equals(errorCode))
                    paySuccess();
                else if ("-2".equals(errorCode))
                    ToastUtils.showShort("支付取消");
                else
                    ToastUtils.showShort("支付失败");
                break;
        }
    }

    /**
     * Needs info to be non-null; only the success branch of vipInfoI calls it.
     */
    private void setUi() {
        tvTopName.setText(info.getName());
        tvTopContent.setText(info.getSummary());
        tvTopPrice.setText(info.getPrice());
        tvTopCost.setText("原价: ￥" + info.getOrigin_price());

        tvBottomName.setText(info.getDescription());
        tvBottomContent.setText(info.getPrivilegeDetail());
        tvBottomNext.setText(info.getPrivilegeTitle());
        tvBottomPrice.setText(info.getPrivilegePrice());

        // Rows are filled by index into the three bound lists, so details must hold at most three
        // entries and must not be null.
        for (int i = 0; i < info.getDetails().size(); i++) {
            VipItem item = info.getDetails().get(i);
            tvVipNames.get(i).setText(item.getName());
            tvVipConditions.get(i).setText(item.getVip_condition());
            tvVipRights.get(i).setText(item.getDetail());
        }
    }

    private void setTimer(String str) {
        str.toCharArray();
        for (int i = 0; i < 8; i++) {
        }
    }

    //时间
    private String millis2FitTimeSpan(long millis) {
        if (millis <= 0)
            return "00000000";
        int[] units = {24 * 3600 * 1000, 3600 * 1000, 60 * 1000, 1000, 1};
        StringBuilder sb = new StringBuilder();
        long mSec = millis;
        for (int i = 0; i < 4; i++) {
            if (mSec >= units[i]) {
                long temp = mSec / units[i];
                mSec -= temp * units[i];
                sb.append(add0(temp));
            } else
                sb.append("00");
        }
        return sb.toString();
    }

    private String add0(long i) {
        return i < 10 ? ("0" + i) : String.valueOf(i);
    }

    private void checkPay() {
        showPop(payFee);
    }

    /**
     * The fee is passed to the popup on every call, while the listener that saves the chosen type
     * and starts payI is set only when the popup is first built.
     */
    private void showPop(String fee) {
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
        payPop.showPop(fee);
    }

    /**
     * Both payment routes end here; the user is fetched again so the app-wide user reflects the
     * new membership.
     */
    private void paySuccess() {
        userInfoI();
    }

    private void vipInfoI() {
        netWorker.vipInfoGet(getToken(), new JsonCallback<BaseModel<VipInfo>>() {
            @Override
            public void onStart(Request<BaseModel<VipInfo>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar is shown when the request starts and dismissed in onFinish, so
                // it closes whether the request succeeds or fails.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VipInfo>> response) {
                info = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void payI() {
        // Sends the fee and level saved by the last tap together with the type chosen in the
        // popup; the level goes out as a string.
        netWorker.vipPay(getToken(), payFee, String.valueOf(payLevel), payType, null, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto payResultDto = response.body().getInfor();
                // Type "2" takes the WeChat route; every other type takes the Alipay route.
                if ("2".equals(payType)) {
                    PayReq req = new PayReq();
                    req.appId = payResultDto.getApp_id();
                    req.partnerId = payResultDto.getPartner_id();
                    req.prepayId = payResultDto.getPrepay_id();
                    req.packageValue = payResultDto.getPackage_info();
                    req.nonceStr = payResultDto.getNonce_str();
                    req.timeStamp = payResultDto.getTimestamp();
                    req.sign = payResultDto.getSign();
                    // sendReq returns before payment completes; the result arrives later through
                    // onMessageEvent.
                    msgApi.sendReq(req);
                } else {
                    // Alipay's payV2 blocks until the user finishes, so it runs on its own thread
                    // with the order form string from the server.
                    new AliPayThread(payResultDto.getForm()).start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void userInfoI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
            }

            // The toast and the delayed close sit in onFinish, so they run after the refresh
            // request ends, whether or not it succeeded.
            @Override
            public void onFinish() {
                super.onFinish();
                ToastUtils.showShort("支付成功");
                // Posting through vTitle runs finish on the main thread one second after the toast
                // appears.
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Runs one Alipay payment off the main thread and passes the result map to AliPayHandler.
     */
    private class AliPayThread extends Thread {
        String info;
        AliPayHandler handler;

        public AliPayThread(String info) {
            this.info = info;
            // The handler is built in the constructor, on the thread that creates this object, so
            // its messages are handled on that thread's Looper and not on the payment thread.
            handler = new AliPayHandler(VipActivity.this);
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(VipActivity.this);
            // The second argument asks the Alipay SDK to show its loading view; the call returns
            // only when the payment ends.
            Map<String, String> result = alipay.payV2(info, true);

            Message msg = new Message();
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }

    /**
     * Static and holding only a weak reference, so a pending result message does not keep a closed
     * screen in memory.
     */
    private static class AliPayHandler extends Handler {
        WeakReference<VipActivity> reference;

        private AliPayHandler(VipActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VipActivity activity = reference.get();
            // If the screen was already collected, the result is dropped.
            if (activity == null)
                return;
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only the status "9000" counts as success; any other status shows the failure toast.
            if (TextUtils.equals(payResult.getResultStatus(), "9000"))
                activity.paySuccess();
            else
                ToastUtils.showShort("支付失败");
        }
    }
}
