/*
 * Shows one shop order, fetched by the id passed in the launching Intent, and turns its state code
 * into the screen and into what the two bottom buttons do. Each successful fetch replaces the
 * shared order field and redraws everything through setUI and then setGoods. Click handlers read
 * that field, so they do nothing until the first fetch succeeds. Cancel, refund and receive
 * requests never redraw directly: on success they post an event, onMessageEvent receives it and
 * answers with a fresh fetch, so the screen always shows the server's view of the order.
 */
package com.brarano.ui.order.shop;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.login.ChatActivity;
import com.brarano.ui.order.OrderPayActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.view.OrderCancelPop;
import com.brarano.view.OrderRefundPop;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends YjhActivity, which supplies netWorker, progressBar, getToken and the layout hooks
 * overridden below.
 */
public class ShopOrderDetailActivity extends YjhActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.v_address_info)
    LinearLayout vAddressInfo;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_goods_fee)
    TextView tvGoodsFee;
    @BindView(R.id.tv_ship_fee)
    TextView tvShipFee;
    @BindView(R.id.v_coupon)
    FrameLayout vCoupon;
    @BindView(R.id.tv_coupon_fee)
    TextView tvCouponFee;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.v_remark)
    LinearLayout vRemark;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.v_ship_number)
    LinearLayout vShipNumber;
    @BindView(R.id.tv_ship_number)
    TextView tvShipNumber;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.v_ship_name)
    LinearLayout vShipName;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_left)
    TextView tvOperateLeft;
    @BindView(R.id.tv_right)
    TextView tvOperateRight;

    /**
     * Order id from the Intent extra "id"; sent to the fetch, refund and receive requests and
     * passed on to the comment screen.
     */
    private String id;
    /**
     * Null until the first fetch succeeds, then replaced by every later fetch; every click path
     * that uses it checks for null first.
     */
    private ShopOrder order;
    /**
     * Both popups are created on first use and reused afterwards, so each listener is attached
     * only once.
     */
    private OrderCancelPop cancelPop;
    private OrderRefundPop refundPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_detail;
    }

    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {

        id = getIntent().getStringExtra("id");
        // The fetch runs asynchronously, so registering on the next line still comes before its
        // result; events posted before registration are not delivered here.
        orderGetI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Registered in afterCreated, so it must be removed here or the event bus keeps delivering
        // to a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.v_chat, R.id.v_call, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {

        // Back works at any time; every other action depends on the loaded order, so taps before
        // the first successful fetch are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_chat:
                if (order != null) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    // The chat screen is opened with the shop's client id, nickname and avatar
                    // taken from the order.
                    intent.putExtra("userId", order.getShop_client_id());
                    intent.putExtra("nickname", order.getShop_client_nickname());
                    intent.putExtra("avatar", order.getShop_client_avatar());

                    startActivity(intent);
                }
                break;
            case R.id.v_call:
                if (order != null) {
                    BaseUtil.callPhone(order.getShop_phone());
                }
                break;
            case R.id.tv_left:
                if (order != null) {
                    leftOperate();
                }
                break;
            case R.id.tv_right:
                if (order != null) {
                    rightOperate();
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the refetch and the redraw it triggers touch views safely; any
     * of these five order events causes a refetch, other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case SHOP_ORDER_PAY:
            case SHOP_ORDER_CANCEL:
            case SHOP_ORDER_REFUND:
            case SHOP_ORDER_RECEIVE:
            case SHOP_ORDER_REPLY:
                orderGetI();
                break;
        }
    }

    /**
     * Requires order to be non-null; it sets every field and every optional row's visibility, so
     * calling it again after a refetch fully replaces the previous state.
     */
    private void setUI() {
        tvStatus.setText(order.getState_desc());

        vAddressInfo.setVisibility(View.VISIBLE);
        // Contact name and phone are joined with four spaces on one line.
        tvAddressName.setText(order.getAddress_linkname() + "    " + order.getAddress_phone());
        tvAddressDetail.setText(order.getAddress());

        tvShop.setText(order.getShop_name());

        tvGoodsFee.setText("￥" + order.getTotal_price());
        tvShipFee.setText("￥" + order.getFreight_price());

        // An empty coupon value counts as zero; for example "5.00" parses to 5.0, so the row shows
        // with the original string, while "0" or an empty value hides the row.
        double nCoupon = StringUtils.isEmpty(order.getCoupon_price()) ? 0 : Double.parseDouble(order.getCoupon_price());
        if (nCoupon > 0) {
            vCoupon.setVisibility(View.VISIBLE);
            tvCouponFee.setText("￥" + order.getCoupon_price());
        } else {
            vCoupon.setVisibility(View.GONE);
        }
        tvPayFee.setText("应付款: ￥" + order.getPay_price());

        // Optional rows such as remark, tracking number and carrier are hidden when their value is
        // empty, so a stale value never stays visible after a refetch.
        if (StringUtils.isEmpty(order.getBuyer_remark())) {
            vRemark.setVisibility(View.GONE);
        } else {
            vRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(order.getBuyer_remark());
        }

        tvOrderNumber.setText(order.getNumber());
        tvAddTime.setText(order.getCreate_time());
        tvShipType.setText(order.getDelivery_type());

        if (StringUtils.isEmpty(order.getDelivery_no())) {
            vShipNumber.setVisibility(View.GONE);
        } else {
            vShipNumber.setVisibility(View.VISIBLE);
            tvShipNumber.setText(order.getDelivery_no());
        }
        if (StringUtils.isEmpty(order.getDelivery_company())) {
            vShipName.setVisibility(View.GONE);
        } else {
            vShipName.setVisibility(View.VISIBLE);
            tvShipName.setText(order.getDelivery_company());
        }

        // The left button is always visible and only its label changes; the right button is shown
        // or hidden per state, and leftOperate and rightOperate must stay in step with these
        // labels.
        tvOperateLeft.setVisibility(View.VISIBLE);
        // State "0" is awaiting payment (cancel and pay), "1" awaiting shipment (refund only), "2"
        // awaiting receipt (refund and confirm receipt), "3" completed (refund and a review
        // action); any other value shows only a buy-again button.
        switch (order.getState()) {
            case "0"://待付款
                tvPayType.setText("— —");
                tvPayTime.setText("— —");
                tvOperateLeft.setText("取消订单");
                tvOperateRight.setText("付款");
                tvOperateRight.setVisibility(View.VISIBLE);
                break;
            case "1"://待发货
                // A pay_type of "2" selects one payment label and any other value, including null,
                // selects the other.
                if ("2".equals(order.getPay_type())) {
                    tvPayType.setText("微信");
                } else {
                    tvPayType.setText("支付宝");
                }
                tvPayTime.setText(order.getPay_time());
                tvOperateLeft.setText("退款");
                tvOperateRight.setVisibility(View.GONE);
                break;
            case "2"://待签收
                if ("2".equals(order.getPay_type())) {
                    tvPayType.setText("微信");
                } else {
                    tvPayType.setText("支付宝");
                }
                tvPayTime.setText(order.getPay_time());
                tvOperateLeft.setText("退款");
                tvOperateRight.setText("确认收货");
                tvOperateRight.setVisibility(View.VISIBLE);
                break;
            case "3"://已完成
                if ("2".equals(order.getPay_type())) {
                    tvPayType.setText("微信");
                } else {
                    tvPayType.setText("支付宝");
                }
                tvPayTime.setText(order.getPay_time());
                tvOperateLeft.setText("退款");
                // An is_comment of "0" means no review yet, so the button offers writing one; any
                // other value offers viewing it.
                if ("0".equals(order.getIs_comment())) {
                    tvOperateRight.setText("去评价");
                } else {
                    tvOperateRight.setText("查看评价");
                }
                tvOperateRight.setVisibility(View.VISIBLE);
                break;
            default:
                tvPayType.setText("— —");
                tvPayTime.setText("— —");
                tvOperateLeft.setText("再次购买");
                tvOperateRight.setVisibility(View.GONE);
                break;
        }

        // Goods rows are drawn last, after all order-level fields.
        setGoods();
    }

    private void setGoods() {
        // Clearing first keeps a refetch from stacking a second copy of every row; null skus
        // leaves the list empty.
        layout.removeAllViews();
        if (order.getSkus() != null) {
            for (OrderGoods goods : order.getSkus()) {
                // Each row is inflated without a parent and then added to layout, one per sku in
                // the order's sequence.
                View view = LayoutInflater.from(this).inflate(R.layout.lvitem_order_sku, null);
                GoodsHolder holder = new GoodsHolder(view);

                layout.addView(view);

                ImageWorker.loadPic(this, goods.getSku_image_url(), R.mipmap.default_image, holder.pic);
                holder.name.setText(goods.getSku_title());
                holder.spec.setText(goods.getSpu_content());
                holder.price.setText("￥" + goods.getBuy_price());
                holder.count.setText("x" + goods.getBuy_num());
            }
        }
    }

    /**
     * States "1" to "3" all open the refund popup and states "0" the cancel popup; any other state
     * adds the order's goods back to the cart.
     */
    private void leftOperate() {
        switch (order.getState()) {
            case "0"://待付款
                showCancelPop();
                break;
            case "1"://待发货
                showRefundPop();
                break;
            case "2"://待签收
                showRefundPop();
                break;
            case "3"://已完成
                showRefundPop();
                break;
            default:
                addCartI();
                break;
        }
    }

    /**
     * States "1" and any other value do nothing, matching the hidden right button set in setUI.
     */
    private void rightOperate() {
        switch (order.getState()) {
            case "0"://待付款
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("type", 1);
                // The pay screen gets the order number under "id", not the order's own id,
                // together with the pay price and creation time.
                intent.putExtra("id", order.getNumber());
                intent.putExtra("fee", order.getPay_price());
                intent.putExtra("time", order.getCreate_time());
                startActivity(intent);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case "1"://待发货

                break;
            case "2"://待签收
                orderReceiveI();
                break;
            case "3"://已完成
                Intent intent2 = new Intent(this, ShopOrderCommentActivity.class);
                // The comment screen receives the id this activity was opened with.
                intent2.putExtra("id", this.id);
                startActivity(intent2);
                break;
            default:

                break;
        }
    }

    /**
     * The popup is given the current order's id and hands it back with the chosen reason; since
     * the listener is attached once, the id always comes from the popup rather than from the
     * field.
     */
    private void showCancelPop() {
        if (cancelPop == null) {
            cancelPop = new OrderCancelPop(this);
            cancelPop.setOnNextListener(new OrderCancelPop.OnNextListener() {
                @Override
                public void onNext(String orderId, String reason) {
                    orderCancelI(orderId, reason);
                }
            });
        }
        cancelPop.showPop(order.getId());
    }

    /**
     * The refund listener receives only a reason; orderRefundI supplies the id and the amount
     * itself.
     */
    private void showRefundPop() {
        if (refundPop == null) {
            refundPop = new OrderRefundPop(this);
            refundPop.setOnNextListener(new OrderRefundPop.OnNextListener() {
                @Override
                public void onNext(String reason) {
                    orderRefundI(reason);
                }
            });
        }
        refundPop.showPop(order.getId());
    }

    /**
     * Only onSuccess touches order, so a failed fetch leaves the previous order and screen
     * unchanged; the progress bar is shown on start and dismissed on finish whatever the outcome.
     */
    private void orderGetI() {
        netWorker.shopOrderGet(getToken(), id, new JsonCallback<BaseModel<ShopOrder>>() {
            @Override
            public void onStart(Request<BaseModel<ShopOrder>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ShopOrder>> response) {
                // The order field is set before setUI runs, since setUI and setGoods read it.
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

    private void orderCancelI(String orderId, String reason) {
        netWorker.shopOrderCancel(getToken(), orderId, reason, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The posted event returns through onMessageEvent and triggers a refetch that
                // redraws the new state.
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void orderRefundI(String reason) {
        // The refund always asks for the full pay price of the order; the three remaining
        // parameters are passed as null.
        netWorker.shopOrderRefund(getToken(), id, reason, order.getPay_price(),
                null, null, null, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_REFUND));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void orderReceiveI() {
        netWorker.shopOrderReceive(getToken(), id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Confirming receipt posts its event, which triggers a refetch that moves the
                // screen to the completed state.
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_RECEIVE));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Builds two parallel lists, sku ids and buy counts at the same index, and sends each as a
     * JSON array; with no skus nothing is sent, and on success the cart screen opens.
     */
    private void addCartI() {
        ArrayList skuIds = new ArrayList<>();
        ArrayList buyNums = new ArrayList<>();
        if (order.getSkus() != null) {
            for (OrderGoods goods : order.getSkus()) {
                skuIds.add(goods.getSku_id());
                buyNums.add(goods.getBuy_num());
            }
        }
        if (skuIds.size() > 0) {
            netWorker.goodsAddCart(getToken(), JsonConvert.toJson(skuIds), JsonConvert.toJson(buyNums), new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ActivityUtils.startActivity(CartActivity.class);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
                }
            });
        }
    }

    /**
     * Holds one goods row's views; the radius is set after binding because pic is null until bind
     * fills it.
     */
    static class GoodsHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        GoodsHolder(View view) {
            ButterKnife.bind(this, view);

            pic.setRadius(5);
        }
    }
}
