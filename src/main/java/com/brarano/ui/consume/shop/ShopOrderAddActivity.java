/*
 * Shows an order confirmation screen for goods from one or more shops. The buyer picks a delivery
 * address, a delivery mode and a coupon for each shop, then submits the order. afterCreated reads
 * a ShopOrderConfirmDto from the intent, and setDetail builds one card per ShopOrderInfo, filling
 * the holders list and the flat shop and SKU lists in shop order. Radio and coupon changes update
 * that shop's ShopHolder amounts, then call calculateShopMoney followed by calculateAll, so the
 * subtotal and grand total text stay current. checkNext copies each shop's choices from the
 * holders into parallel lists, and orderAddI sends them, opening OrderPayActivity on success.
 */
package com.brarano.ui.consume.shop;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.Coupon;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.OrderAddDto;
import com.brarano.ui.consume.OrderSku;
import com.brarano.ui.order.OrderPayActivity;
import com.brarano.ui.personal.AddressDto;
import com.brarano.ui.personal.AddressListActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.view.CouponUsePop;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderAddActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.v_address_info)
    LinearLayout vAddressInfo;
    @BindView(R.id.v_address_add)
    LinearLayout vAddressAdd;
    @BindView(R.id.ll_parent)
    LinearLayout llShop;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Raw "cart" string extra, passed unchanged as a request argument in orderAddI; it is null
     * when the intent has no such extra.
     */
    private String fromCart;

    @Override
    protected void afterCreated() {
        fromCart = getIntent().getStringExtra("cart");
        // The "dto" extra is required: without it dto is null and the calls below throw.
        ShopOrderConfirmDto dto = (ShopOrderConfirmDto) getIntent().getSerializableExtra("dto");
        tvTitle.setText("确认订单");
        addressDto = dto.getAddress();
        // With no default address setAddress is skipped, so the address rows keep their layout
        // visibility, and checkNext refuses to submit until an address is chosen.
        if (addressDto != null) {
            setAddress();
        }
        shops = dto.getResults();
        setDetail();
    }

    /**
     * Chosen delivery address: it comes from the intent's DTO or from AddressListActivity, and
     * checkNext tests it for null before submitting.
     */
    private AddressDto addressDto;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 matches the startActivityForResult call in onViewClicked that opens
            // address picking.
            if (requestCode == 1) {
                addressDto = (AddressDto) data.getSerializableExtra("address");
                setAddress();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.v_address_info, R.id.v_address_add, R.id.v_next})
    public void onViewClicked(View view) {
        // Hides the soft keyboard on every handled click, including back and submit.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_address_info:
            case R.id.v_address_add:
                Intent intent = new Intent(this, AddressListActivity.class);
                // The picked address returns to onActivityResult under request code 1, which reads
                // its "address" extra.
                intent.putExtra("back", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    private void setAddress() {
        vAddressAdd.setVisibility(View.GONE);
        vAddressInfo.setVisibility(View.VISIBLE);
        // Name and phone are joined by four spaces; the detail line concatenates province, city,
        // district and street with no separator.
        tvAddressName.setText(addressDto.getLinkman() + "    " + addressDto.getPhone());
        tvAddressDetail.setText(addressDto.getProvince() + addressDto.getCity()
                + addressDto.getDistrict() + addressDto.getAddress());
    }

    /**
     * Shop list from the intent's DTO; index i here matches index i in holders, which the radio
     * and coupon tags rely on.
     */
    private ArrayList<ShopOrderInfo> shops;

    private void setDetail() {
        // holders and the id lists are appended to inside this loop, so each shop's position in
        // them equals its index in shops.
        llShop.removeAllViews();
        View view;
        ShopHolder holder;
        for (int i = 0; i < shops.size(); i++) {
            view = LayoutInflater.from(this).inflate(R.layout.svitem_order_shop, null);
            holder = new ShopHolder(view);
            holders.add(holder);
            setShopData(holder, i);
            llShop.addView(view);
            // calculateShopMoney reads holders.get(i), so it must run after the holder is added
            // and setShopData has set its goods and shipping fees.
            calculateShopMoney(i);
        }
        // The grand total is computed once, after every shop subtotal exists.
        calculateAll();
    }

    private void setShopData(final ShopHolder holder, final int i) {
        View view;
        SkuHolder skuHolder;
        OrderSku orderSku;

        ShopOrderInfo shop = shops.get(i);
        // shop_ids is filled here, once per card, rather than in checkNext, so it keeps the order
        // of shops.
        shop_ids.add(shop.getShop_id());
        holder.name.setText(shop.getShop_name());
        // Only the exact string "1" shows the delivery-mode row; null or any other value hides it.
        if ("1".equals(shop.getIs_support_self_pick())) {
            holder.type.setVisibility(View.VISIBLE);
        } else {
            holder.type.setVisibility(View.GONE);
        }
        // The shop index is stored on the RadioGroup tag so the listener can find the matching
        // holder and shop.
        holder.rg.setTag(R.id.TAG_VIEW, i);
        holder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int k = (int) group.getTag(R.id.TAG_VIEW);
                ShopHolder shopHolder = holders.get(k);
                // Delivery charges the shop's freight price, and any other checked button sets
                // shipping to "0". Example: freight "8" and goods "50" give a subtotal of 58 with
                // delivery and 50 otherwise.
                if (checkedId == R.id.rb_send) {
                    shopHolder.mShipFee = shops.get(k).getFreight_price();
                } else {
                    shopHolder.mShipFee = "0";
                }
                calculateShopMoney(k);
                calculateAll();
            }
        });

        // The shipping label always shows the shop's freight price, even after the radio listener
        // has set mShipFee to "0".
        holder.shipFee.setText("￥" + shop.getFreight_price());
        holder.remark.setText(shop.getFreight_desc());

        ArrayList<Coupon> coupons = shop.getCoupons();
        // The coupon row is hidden when the list is null or empty, so showCouponPop is reached
        // only for shops that have coupons.
        if (coupons == null || coupons.isEmpty()) {
            holder.coupon.setVisibility(View.GONE);
        } else {
            holder.coupon.setVisibility(View.VISIBLE);
        }
        holder.coupon.setTag(i);
        holder.coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which shop opened the popup; the popup's single listener reads
                // opePosition when a coupon is picked.
                ShopOrderAddActivity.this.opePosition = (int) v.getTag();
                showCouponPop();
            }
        });

        holder.ll.removeAllViews();

        // SKU ids, counts and prices are appended by shop, then by product, forming flat lists
        // across all shops rather than one list per shop.
        for (int j = 0; j < shop.getProducts().size(); j++) {
            view = LayoutInflater.from(this).inflate(R.layout.svitem_order_sku, null);
            skuHolder = new SkuHolder(view);

            orderSku = shop.getProducts().get(j);
            ImageWorker.loadPic(this, orderSku.getSku_image_url(),
                    R.mipmap.default_image, skuHolder.pic);
            skuHolder.name.setText(orderSku.getSku_title());
            skuHolder.price.setText("￥" + orderSku.getBuy_price());
            skuHolder.count.setText("x" + orderSku.getBuy_num());

            holder.ll.addView(view);

            sku_ids.add(orderSku.getSku_id());
            sku_counts.add(orderSku.getBuy_num());
            sku_prices.add(orderSku.getBuy_price());
        }

        // Initial amounts assume freight is charged; the radio listener replaces mShipFee when the
        // buyer switches mode.
        holder.mGoodsFee = shop.getTotal_price();
        holder.mShipFee = shop.getFreight_price();
    }

    /**
     * Index of the shop whose coupon popup is open; the coupon row click sets it before
     * showCouponPop runs.
     */
    private int opePosition;
    private void calculateShopMoney(int i) {
        ShopHolder holder = holders.get(i);
        // The subtotal is goods plus shipping, minus the chosen coupon's fee. Example: goods
        // "100", shipping "10" and coupon fee "5" give 105, and with no coupon the result is 110.
        // The double is turned back into a string for subtract.
        holder.mPayFee = BaseUtil.add(holder.mGoodsFee, holder.mShipFee);
        if (holder.mCoupon != null) {
            holder.mPayFee = BaseUtil.subtract(String.valueOf(holder.mPayFee), holder.mCoupon.getFee());
        }
        holder.totalFee.setText("小计:￥" + BaseUtil.round(holder.mPayFee, 2));
    }

    private double totalFee;
    /**
     * Sums every holder's mPayFee starting from zero, so each holder must already hold a current
     * subtotal. Rounding to two places is for the label only; orderAddI sends the unrounded
     * totalFee.
     */
    private void calculateAll() {
        totalFee = 0;
        for (ShopHolder holder : holders) {
            totalFee = BaseUtil.add(totalFee, holder.mPayFee);
        }
        tvPay.setText("合计:￥" + BaseUtil.round(totalFee, 2));
    }

    static class SkuHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        SkuHolder(View view) {
            ButterKnife.bind(this, view);
            pic.setRadius(5);
        }
    }

    /**
     * Views of one shop card plus its running amounts. mGoodsFee and mShipFee are the received
     * strings, mCoupon stays null until a coupon is picked, and mPayFee is the latest subtotal
     * from calculateShopMoney.
     */
    static class ShopHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ll)
        LinearLayout ll;

        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.rb_send)
        RadioButton rbSend;
        @BindView(R.id.rb_get)
        RadioButton rbGet;
        @BindView(R.id.type)
        LinearLayout type;

        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.ship_fee)
        TextView shipFee;
        @BindView(R.id.coupon_fee)
        TextView couponFee;
        @BindView(R.id.coupon)
        LinearLayout coupon;
        @BindView(R.id.et)
        EditText et;

        @BindView(R.id.total_fee)
        TextView totalFee;

        String mGoodsFee;
        String mShipFee;
        Coupon mCoupon;
        double mPayFee;

        ShopHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<String> shop_ids = new ArrayList<>();
    private ArrayList<String> deliver_types = new ArrayList<>();
    private ArrayList<String> ship_fees = new ArrayList<>();
    private ArrayList<String> remarks = new ArrayList<>();
    private ArrayList<String> shop_fees = new ArrayList<>();

    private ArrayList<String> sku_ids = new ArrayList<>();
    private ArrayList<String> sku_counts = new ArrayList<>();
    private ArrayList<String> sku_prices = new ArrayList<>();

    private ArrayList<String> coupon_ids = new ArrayList<>();
    private ArrayList<String> coupon_fees = new ArrayList<>();

    private ArrayList<ShopHolder> holders = new ArrayList<>();

    /**
     * Created on first use and then reused; its listener is attached only once, so it reads
     * opePosition at click time instead of capturing a shop.
     */
    private CouponUsePop couponPop;
    private void showCouponPop() {
        KeyboardUtils.hideSoftInput(this);
        if (couponPop == null) {
            couponPop = new CouponUsePop(this);
            couponPop.setOnCouponClickListener(new CouponUsePop.OnCouponClickListener() {
                @Override
                public void click(Coupon coupon) {
                    ShopHolder holder = holders.get(opePosition);
                    holder.mCoupon = coupon;
                    // Picking a coupon replaces any coupon chosen earlier for that shop.
                    holder.couponFee.setText("-￥" + BaseUtil.round(coupon.getFee(), 2));
                    calculateShopMoney(opePosition);
                    calculateAll();
                }
            });
        }
        ShopOrderInfo shop = shops.get(opePosition);
        couponPop.showPop(shop.getShop_name(), shop.getCoupons());
    }

    private void checkNext() {
        // Submission needs an address; without one the user only gets a toast.
        if (addressDto == null) {
            ToastUtils.showShort("请选择地址");
            return;
        }

        // These lists are rebuilt from the current holder state on every submit. shop_ids and the
        // SKU lists were filled once in setShopData and are reused as they are.
        deliver_types.clear();
        ship_fees.clear();
        remarks.clear();
        shop_fees.clear();

        coupon_ids.clear();
        coupon_fees.clear();

        for (ShopHolder holder : holders) {
            // "1" means the pickup button is checked, "0" means anything else.
            if (holder.rbGet.isChecked()) {
                deliver_types.add("1");
            } else {
                deliver_types.add("0");
            }
            ship_fees.add(holder.mShipFee);
            remarks.add(holder.et.getText().toString().trim());
            shop_fees.add(String.valueOf(holder.mPayFee));
            // Coupon ids and fees are added only for shops with a coupon, so these two lists can
            // be shorter than shop_ids and carry no shop index.
            if (holder.mCoupon != null) {
                coupon_ids.add(holder.mCoupon.getId());
                coupon_fees.add(holder.mCoupon.getFee());
            }
        }

        orderAddI();
    }

    private void orderAddI() {
        // Every list is sent as a JSON string and the grand total as the string form of the
        // double. addressDto is non-null here because checkNext returns earlier otherwise.
        netWorker.goodsOrderAdd(getToken(),
                JsonConvert.toJson(shop_ids), JsonConvert.toJson(deliver_types), JsonConvert.toJson(ship_fees),
                JsonConvert.toJson(remarks), JsonConvert.toJson(shop_fees),
                JsonConvert.toJson(sku_ids), JsonConvert.toJson(sku_counts), JsonConvert.toJson(sku_prices),
                JsonConvert.toJson(coupon_ids), JsonConvert.toJson(coupon_fees), String.valueOf(totalFee),
                addressDto.getId(), fromCart, null,
                new JsonCallback<BaseModel<OrderAddDto>>() {
                    @Override
                    public void onStart(Request<BaseModel<OrderAddDto>, ? extends Request> request) {
                        super.onStart(request);
                        // The progress bar covers the whole request; onFinish dismisses it whether
                        // the request succeeds or fails.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OrderAddDto>> response) {
                        // Posts SHOP_ORDER_ADD, then opens the payment screen with type 1 and the
                        // order number, pay price and creation time from the reply. This activity
                        // stays open.
                        EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_ADD));
                        OrderAddDto dto = response.body().getInfor();
                        Intent intent = new Intent(ShopOrderAddActivity.this, OrderPayActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", dto.getNumber());
                        intent.putExtra("fee", dto.getPay_price());
                        intent.putExtra("time", dto.getCreate_time());
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_bottom_in, 0);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_order_add;
    }
}
