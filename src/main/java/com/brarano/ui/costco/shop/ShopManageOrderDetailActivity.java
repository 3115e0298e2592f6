/*
 * A shop's view of one of its goods orders (id in the "id" extra): state, buyer and address,
 * goods, amounts, numbers and times, delivery, and the seller's action for the state, as in the
 * order list: "1" (paid) ships, through ShipPop when the buyer did not pick up in person, and "2"
 * (shipped) confirms receipt. A done action posts the same event as the list and reloads.
 */
package com.brarano.ui.costco.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.order.shop.OrderGoods;
import com.brarano.ui.order.shop.ShopOrder;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.view.ShipPop;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * The id from the intent stays fixed for the life of the screen and is used for the load, ship and
 * receive calls. After each action the order is loaded and drawn again in full. The ship dialog is
 * kept in a field so it is built only once.
 */
public class ShopManageOrderDetailActivity extends YjhActivity {
    private TextView tvStatus, tvClient, tvAddress, tvFee, tvPayFee, tvRemark, tvInfo, tvExtra, tvOperate;
    private LinearLayout layout;

    private String id;
    /**
     * Replaced on every successful load. Both setUI and the action button read their state from
     * it.
     */
    private ShopOrder order;
    /**
     * Created on the first ship tap that needs it and then reused, so its listener is attached
     * only once.
     */
    private ShipPop shipPop;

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
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(order.getState())) {
                    // Only an is_self_pick value of "0" asks for carrier and tracking number
                    // through ShipPop. Any other value, including null, ships at once with both
                    // left null.
                    if ("0".equals(order.getIs_self_pick())) {
                        showShipPop();
                    } else {
                        // Pick-up orders need no carrier or tracking number, so none is sent.
                        sendI(null, null);
                    }
                } else if ("2".equals(order.getState())) {
                    receiveI();
                }
            }
        });
        loadI();
    }

    private void setUI() {
        tvStatus.setText(order.getState_desc());
        tvClient.setText("买家：" + order.getClient_nickname());
        tvAddress.setText(order.getAddress_linkname() + "    " + order.getAddress_phone() + "\n" + order.getAddress());
        // Without clearing, the rows from the previous draw would remain after a reload.
        layout.removeAllViews();
        if (order.getSkus() != null) {
            for (OrderGoods og : order.getSkus()) {
                View view = LayoutInflater.from(this).inflate(R.layout.lvitem_order_sku, layout, false);
                CornerImageView pic = view.findViewById(R.id.pic);
                pic.setRadius(5);
                ImageWorker.loadPic(this, og.getSku_image_url(), R.mipmap.default_image, pic);
                ((TextView) view.findViewById(R.id.name)).setText(og.getSku_title());
                ((TextView) view.findViewById(R.id.spec)).setText(og.getSpu_content());
                ((TextView) view.findViewById(R.id.price)).setText("￥" + og.getBuy_price());
                ((TextView) view.findViewById(R.id.count)).setText("x" + og.getBuy_num());
                // Goods have no service time, so the time line of the shared row layout is hidden.
                view.findViewById(R.id.time).setVisibility(View.GONE);
                layout.addView(view);
            }
        }
        // Goods orders show freight where service orders show a visit fee. An empty coupon price
        // is shown as 0.
        tvFee.setText("商品金额：￥" + order.getTotal_price() + "\n运费：￥" + order.getFreight_price()
                + "\n优惠：￥" + (StringUtils.isEmpty(order.getCoupon_price()) ? "0" : order.getCoupon_price()));
        tvPayFee.setText("实付款：￥" + order.getPay_price());
        tvRemark.setText("买家留言：" + (StringUtils.isEmpty(order.getBuyer_remark()) ? "无" : order.getBuyer_remark()));
        tvInfo.setText("订单编号：" + order.getNumber() + "\n下单时间：" + order.getCreate_time()
                + "\n付款时间：" + (StringUtils.isEmpty(order.getPay_time()) ? "— —" : order.getPay_time()));
        // Carrier and tracking number are shown only when a tracking number exists. An order
        // shipped without them, such as a pick-up order, shows only the delivery type.
        if (StringUtils.isEmpty(order.getDelivery_no())) {
            tvExtra.setText("配送方式：" + order.getDelivery_type());
        } else {
            tvExtra.setText("配送方式：" + order.getDelivery_type() + "\n物流公司：" + order.getDelivery_company()
                    + "\n物流单号：" + order.getDelivery_no());
        }
        // This labels the button with the action its click performs: "1" ships (发货) and "2"
        // confirms receipt (确认收货). All other states hide it.
        if ("1".equals(order.getState())) {
            tvOperate.setText("发货");
            tvOperate.setVisibility(View.VISIBLE);
        } else if ("2".equals(order.getState())) {
            tvOperate.setText("确认收货");
            tvOperate.setVisibility(View.VISIBLE);
        } else {
            tvOperate.setVisibility(View.GONE);
        }
    }

    private void showShipPop() {
        // The dialog is built lazily here, so screens that never ship never create it.
        if (shipPop == null) {
            shipPop = new ShipPop(this);
            shipPop.setOnNextListener(new ShipPop.OnNextListener() {
                @Override
                public void onNext(String firm, String numberNo) {
                    // The carrier and number typed in the dialog go straight into the ship
                    // request.
                    sendI(firm, numberNo);
                }
            });
        }
        shipPop.showPop();
    }

    private void loadI() {
        netWorker.shopOrderGet(getToken(), id, new JsonCallback<BaseModel<ShopOrder>>() {
            @Override
            public void onStart(Request<BaseModel<ShopOrder>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ShopOrder>> response) {
                // The order is stored before setUI runs, because setUI and the click handler read
                // the field.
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

    private void sendI(String firm, String number) {
        // Firm and number are null for pick-up orders and hold the dialog's values otherwise.
        // Success posts SHOP_ORDER_SEND.
        netWorker.shopManageOrderSend(getToken(), id, firm, number, new ActionCallback(EventType.SHOP_ORDER_SEND));
    }

    private void receiveI() {
        // Confirming receipt sends only the id. Success posts SHOP_ORDER_RECEIVE.
        netWorker.shopManageOrderReceive(getToken(), id, new ActionCallback(EventType.SHOP_ORDER_RECEIVE));
    }

    /**
     * For ship and receive: posts the list's event, so the lists reload, then reloads the order.
     */
    private class ActionCallback extends JsonCallback<BaseModel<Void>> {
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
            // The reload moves the order to its new state, which relabels or hides the button so
            // the same action is not offered again.
            loadI();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    }
}
