/*
 * A service merchant's view of one of its orders (id in the "id" extra): state, buyer and
 * address, projects with their service times, amounts, numbers and times, and the merchant's
 * action for the state, as in the order list: "1" (paid) accepts the order and "2" (in progress)
 * confirms it done. A done action posts the same event as the list and reloads.
 */
package com.brarano.ui.costco.service;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.order.service.OrderProject;
import com.brarano.ui.order.service.ServiceOrder;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The id from the intent stays fixed for the life of the screen and is used both to load the order
 * and for every action. After each action the whole order is loaded and drawn again rather than
 * patched.
 */
public class ServiceManageOrderDetailActivity extends YjhActivity {
    private TextView tvStatus, tvClient, tvAddress, tvFee, tvPayFee, tvRemark, tvInfo, tvExtra, tvOperate;
    private LinearLayout layout;

    private String id;
    /**
     * Set by loadI on each successful load and read by setUI and by the action button. Each reload
     * replaces the earlier order.
     */
    private ServiceOrder order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_order_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        tvStatus = findViewById(R.id.tv_status);
        tvClient = findViewById(R.id.tv_client);
        tvAddress = findViewById(R.id.tv_address);
        tvFee = findViewById(R.id.tv_fee);
        tvPayFee = findViewById(R.id.tv_pay_fee);
        tvRemark = findViewById(R.id.tv_remark);
        tvInfo = findViewById(R.id.tv_info);
        tvExtra = findViewById(R.id.tv_extra);
        tvOperate = findViewById(R.id.tv_operate);
        layout = findViewById(R.id.layout);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The branch uses the state of the last loaded order, the same values setUI used to label
        // and show the button. In any other state the button is hidden, so it cannot be tapped.
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(order.getState())) {
                    // Each action gets its own ActionCallback carrying the event the order lists
                    // listen for. Accept sends SERVICE_ORDER_ACCEPT and done sends
                    // SERVICE_ORDER_DONE.
                    netWorker.serviceManageOrderAccept(getToken(), id, new ActionCallback(EventType.SERVICE_ORDER_ACCEPT));
                } else if ("2".equals(order.getState())) {
                    netWorker.serviceManageOrderDone(getToken(), id, new ActionCallback(EventType.SERVICE_ORDER_DONE));
                }
            }
        });
        loadI();
    }

    private void setUI() {
        tvStatus.setText(order.getState_desc());
        tvClient.setText("买家：" + order.getClient_nickname());
        tvAddress.setText(order.getAddress_linkname() + "    " + order.getAddress_phone() + "\n" + order.getAddress());
        // setUI runs again after every action's reload. Without clearing first, the project rows
        // would be added a second time below the old ones.
        layout.removeAllViews();
        if (order.getSkus() != null) {
            for (OrderProject op : order.getSkus()) {
                // The row is inflated against the container so it takes its layout parameters, but
                // it is not attached yet. It is added explicitly once its fields are filled.
                View view = LayoutInflater.from(this).inflate(R.layout.lvitem_order_sku, layout, false);
                CornerImageView pic = view.findViewById(R.id.pic);
                pic.setRadius(5);
                ImageWorker.loadPic(this, op.getSku_image_url(), R.mipmap.default_image, pic);
                ((TextView) view.findViewById(R.id.name)).setText(op.getSku_title());
                ((TextView) view.findViewById(R.id.spec)).setText(op.getSpu_content());
                ((TextView) view.findViewById(R.id.price)).setText("￥" + op.getBuy_price());
                ((TextView) view.findViewById(R.id.count)).setText("x" + op.getBuy_num());
                ((TextView) view.findViewById(R.id.time)).setText(op.getService_time_desc());
                layout.addView(view);
            }
        }
        // An empty coupon price is shown as 0. For example, a null coupon gives "优惠：￥0" instead of
        // "优惠：￥null".
        tvFee.setText("服务金额：￥" + order.getTotal_price() + "\n上门费：￥" + order.getService_fee()
                + "\n优惠：￥" + (StringUtils.isEmpty(order.getCoupon_price()) ? "0" : order.getCoupon_price()));
        tvPayFee.setText("实付款：￥" + order.getPay_price());
        tvRemark.setText("买家留言：" + (StringUtils.isEmpty(order.getBuyer_remark()) ? "无" : order.getBuyer_remark()));
        // An unpaid order has no pay time, so a dash placeholder is shown in its place.
        tvInfo.setText("订单编号：" + order.getNumber() + "\n下单时间：" + order.getCreate_time()
                + "\n付款时间：" + (StringUtils.isEmpty(order.getPay_time()) ? "— —" : order.getPay_time()));
        // Service type "2" is served at the buyer's home, any other value at the shop.
        tvExtra.setText("服务方式：" + ("2".equals(order.getService_type()) ? "上门" : "到店"));
        // This labels the button with the action the click handler performs for the same state.
        // For example, "1" shows 接单 (accept) and "2" shows 确认完成 (confirm done).
        if ("1".equals(order.getState())) {
            tvOperate.setText("接单");
            tvOperate.setVisibility(View.VISIBLE);
        } else if ("2".equals(order.getState())) {
            tvOperate.setText("确认完成");
            tvOperate.setVisibility(View.VISIBLE);
        } else {
            tvOperate.setVisibility(View.GONE);
        }
    }

    private void loadI() {
        netWorker.serviceOrderGet(getToken(), id, new JsonCallback<BaseModel<ServiceOrder>>() {
            @Override
            public void onStart(Request<BaseModel<ServiceOrder>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ServiceOrder>> response) {
                // The order is stored before setUI runs, because setUI reads the field rather than
                // a parameter.
                order = response.body().getInfor();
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
     * For accept and done: posts the list's event, so the lists reload, then reloads the order.
     */
    private class ActionCallback extends JsonCallback<BaseModel<Void>> {
        /**
         * The event type posted to EventBus when the action succeeds.
         */
        private EventType event;

        ActionCallback(EventType event) {
            this.event = event;
        }

        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            EventBus.getDefault().post(new EventModel(event));
            // The reload brings back the new state, which relabels or hides the button. For
            // example, after accept the order is no longer "1", so it cannot be accepted twice
            // from this screen.
            loadI();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    }
}
