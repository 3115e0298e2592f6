/*
 * Shows the confirmation screen for a service order and submits it. afterCreated reads the order
 * DTO from the intent and fills the address block. setDetail then inflates one card per service
 * and one row per SKU, keeping their holders in serviceHolders and children at the same indexes as
 * services and each service's projects. Type switches, coupon picks and time picks write into a
 * holder or an OrderSku, after which calculateServiceMoney and calculateAll redo the subtotal and
 * the total. parentPosition and childPosition carry the tapped indexes from a click to its popup
 * or activity result, and checkNext gathers everything into parallel lists that orderAddI posts
 * before opening the payment screen.
 */
package com.brarano.ui.consume.service;

import android.app.Activity;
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

public class ServiceOrderAddActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llService;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.v_address_info)
    LinearLayout vAddressInfo;
    @BindView(R.id.v_address_add)
    LinearLayout vAddressAdd;

    /**
     * Sum of every holder's mPayFee, rebuilt by calculateAll and sent as the order total.
     */
    private double totalFee;
    /**
     * Null until the DTO supplies an address or the address list returns one; checkNext refuses to
     * submit while it is null.
     */
    private AddressDto addressDto;
    /**
     * Index of the service whose coupon row or SKU row was tapped last; the coupon listener and
     * request code 2 in onActivityResult read it back later.
     */
    private int parentPosition;
    /**
     * Index of the tapped SKU within that service's projects; together with parentPosition it
     * locates both the SkuHolder and the OrderSku to update.
     */
    private int childPosition;
    /**
     * Created on first use and then reused; its one listener reads parentPosition at click time,
     * so a pick always applies to the service whose popup was opened last.
     */
    private CouponUsePop couponPop;
    private ArrayList<ServiceOrderInfo> services;
    /**
     * service_ids and the sku_ids, sku_counts and sku_prices lists are filled once while setDetail
     * builds the views and are never cleared, so setDetail must run only once; the remaining lists
     * are rebuilt by every checkNext.
     */
    private ArrayList<String> service_ids = new ArrayList<>();
    private ArrayList<String> service_types = new ArrayList<>();
    private ArrayList<String> service_fees = new ArrayList<>();
    private ArrayList<String> remarks = new ArrayList<>();
    private ArrayList<String> pay_fees = new ArrayList<>();
    private ArrayList<String> sku_ids = new ArrayList<>();
    private ArrayList<String> sku_counts = new ArrayList<>();
    private ArrayList<String> sku_prices = new ArrayList<>();
    /**
     * Filled service by service and project by project, the same order as sku_ids, so entry k in
     * each list refers to the same SKU.
     */
    private ArrayList<String> sku_dates = new ArrayList<>();
    private ArrayList<String> sku_times = new ArrayList<>();
    /**
     * These get an entry only for services that hold a coupon, so they can be shorter than
     * service_ids.
     */
    private ArrayList<String> coupon_ids = new ArrayList<>();
    private ArrayList<String> coupon_fees = new ArrayList<>();
    /**
     * Raw "cart" extra, passed unchanged to the order request.
     */
    private String fromCart;

    /**
     * One holder per service at the same index as services; children keeps each service's
     * SkuHolders in project order.
     */
    private ArrayList<ServiceHolder> serviceHolders = new ArrayList<>();
    private ArrayList<ArrayList<SkuHolder>> children = new ArrayList<>();


    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_order_add;
    }

    @Override
    protected void afterCreated() {
        fromCart = getIntent().getStringExtra("cart");
        // Requires the starting intent to carry a ServiceOrderConfirmDto under "dto".
        ServiceOrderConfirmDto dto = (ServiceOrderConfirmDto) getIntent().getSerializableExtra("dto");
        tvTitle.setText("确认订单");
        addressDto = dto.getAddress();
        // With no address, the add prompt is left as it is; setAddress hides it and shows the info
        // block.
        if (addressDto != null) setAddress();
        services = dto.getResults();
        // services must be set first because setDetail iterates it.
        setDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which keeps the previous address or time.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result from AddressListActivity, which onViewClicked opens.
                case 1:
                    addressDto = (AddressDto) data.getSerializableExtra("address");
                    setAddress();
                    break;
                // Result from ProjectOrderTimeActivity, which a SKU row opens; parentPosition and
                // childPosition still hold that row's indexes.
                case 2:
                    String week = data.getStringExtra("desc");
                    String scheduledDate = data.getStringExtra("date");
                    String scheduledTime = data.getStringExtra("time");
                    // The row displays the weekday text plus the time, while the OrderSku keeps
                    // the raw date and time that checkNext sends later.
                    children.get(parentPosition).get(childPosition).time.setText(week + " " + scheduledTime);
                    OrderSku orderSku = services.get(parentPosition).getProjects().get(childPosition);
                    orderSku.setService_date(scheduledDate);
                    orderSku.setService_time(scheduledTime);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.v_address_add, R.id.v_address_info, R.id.v_next})
    public void onViewClicked(View view) {
        // Hides the keyboard before leaving, picking an address or submitting.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_address_add:
            case R.id.v_address_info:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("back", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.v_next:
                checkNext();
                break;
            default:
                break;
        }
    }

    /**
     * Requires addressDto to be non-null. It shows the contact name and phone on one line and the
     * concatenated province, city, district and street on the other.
     */
    private void setAddress() {
        vAddressAdd.setVisibility(View.GONE);
        vAddressInfo.setVisibility(View.VISIBLE);
        tvAddressName.setText(addressDto.getLinkman() + "    " + addressDto.getPhone());
        tvAddressDetail.setText(addressDto.getProvince() + addressDto.getCity() + addressDto.getDistrict() + addressDto.getAddress());
    }

    /**
     * 设置详情
     */
    private void setDetail() {
        llService.removeAllViews();
        // Each card's subtotal is computed inside the loop, because calculateAll afterwards sums
        // every holder's mPayFee.
        for (int i = 0; i < services.size(); i++) {
            View serviceView = LayoutInflater.from(this).inflate(R.layout.svitem_order_service, null);
            ServiceHolder serviceHolder = new ServiceHolder(serviceView);
            serviceHolders.add(serviceHolder);
            setServiceData(serviceHolder, i);
            llService.addView(serviceView);
            calculateServiceMoney(i);
        }
        calculateAll();
    }

    /**
     * 设置具体服务
     */
    private void setServiceData(ServiceHolder serviceHolder, int index) {
        ServiceOrderInfo serviceOrderInfo = services.get(index);
        // One entry per service, in services order.
        service_ids.add(serviceOrderInfo.getService_id());
        serviceHolder.name.setText(serviceOrderInfo.getService_name());
        // Type "1" fixes the service as in-store with no home fee, and "2" fixes it as home
        // service charging getService_fee. Any other value shows the radio group and starts as
        // type "1" with fee "0" until the user switches.
        if ("1".equals(serviceOrderInfo.getService_type())) {//到店
            serviceHolder.tvType.setVisibility(View.VISIBLE);
            serviceHolder.tvType.setText("到店");
            serviceHolder.rg.setVisibility(View.GONE);
            serviceHolder.vType.setVisibility(View.GONE);
            serviceHolder.mType = "1";
            serviceHolder.mHomeFee = "0";
        } else if ("2".equals(serviceOrderInfo.getService_type())) {//上门
            serviceHolder.tvType.setVisibility(View.VISIBLE);
            serviceHolder.tvType.setText("上门");
            serviceHolder.rg.setVisibility(View.GONE);
            serviceHolder.vType.setVisibility(View.VISIBLE);
            serviceHolder.mType = "2";
            serviceHolder.mHomeFee = serviceOrderInfo.getService_fee();
        } else {//支持
            serviceHolder.tvType.setVisibility(View.GONE);
            serviceHolder.rg.setVisibility(View.VISIBLE);
            serviceHolder.vType.setVisibility(View.VISIBLE);
            serviceHolder.mType = "1";
            serviceHolder.mHomeFee = "0";
        }
        // The service index is stored as a tag so the listener can find its holder and service.
        serviceHolder.rg.setTag(R.id.TAG_VIEW, index);
        serviceHolder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int serviceIndex = (int) radioGroup.getTag(R.id.TAG_VIEW);
                ServiceHolder serviceHolder = serviceHolders.get(serviceIndex);
                // Choosing rb_home adds this service's fee; any other button resets the type to
                // "1" and the fee to "0". The subtotal and total are then redone.
                if (i == R.id.rb_home) {
                    serviceHolder.mType = "2";
                    serviceHolder.mHomeFee = services.get(serviceIndex).getService_fee();
                } else {
                    serviceHolder.mType = "1";
                    serviceHolder.mHomeFee = "0";
                }
                calculateServiceMoney(serviceIndex);
                calculateAll();
            }
        });
        serviceHolder.serviceFee.setText("￥" + serviceOrderInfo.getService_fee());
        serviceHolder.remark.setText(serviceOrderInfo.getService_desc());
        ArrayList<Coupon> coupons = serviceOrderInfo.getCoupons();
        // Hidden when the service has no coupons, so showCouponPop is reachable only when
        // getCoupons has entries.
        if (coupons == null || coupons.isEmpty()) {
            serviceHolder.coupon.setVisibility(View.GONE);
        } else {
            serviceHolder.coupon.setVisibility(View.VISIBLE);
        }
        serviceHolder.coupon.setTag(index);
        serviceHolder.coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field because the popup's listener reads it after a coupon is picked.
                parentPosition = (int) v.getTag();
                showCouponPop();
            }
        });
        serviceHolder.ll.removeAllViews();
        ArrayList<SkuHolder> skuHolders = new ArrayList<>();
        for (int i = 0; i < serviceOrderInfo.getProjects().size(); i++) {
            View skuView = LayoutInflater.from(this).inflate(R.layout.svitem_order_sku, null);
            SkuHolder skuHolder = new SkuHolder(skuView);
            skuHolders.add(skuHolder);
            OrderSku orderSku = serviceOrderInfo.getProjects().get(i);
            ImageWorker.loadPic(this, orderSku.getSku_image_url(), R.mipmap.default_image, skuHolder.pic);
            skuHolder.name.setText(orderSku.getSku_title());
            skuHolder.price.setText("￥" + orderSku.getBuy_price());
            skuHolder.count.setText("x" + orderSku.getBuy_num());
            skuHolder.time.setText(orderSku.getService_date_desc() + " " + orderSku.getService_time());
            // Two keyed tags hold the service and SKU indexes and the plain tag holds the SKU id;
            // View stores keyed and plain tags separately, so none overwrites another.
            skuHolder.bottom.setTag(R.id.TAG_HOLDER, index);
            skuHolder.bottom.setTag(R.id.TAG_VIEW, i);
            skuHolder.bottom.setTag(orderSku.getSku_id());
            skuHolder.bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(v);
                    parentPosition = (int) v.getTag(R.id.TAG_HOLDER);
                    childPosition = (int) v.getTag(R.id.TAG_VIEW);
                    String skuId = (String) v.getTag();
                    // The time picker receives only the SKU id; its answer comes back through
                    // onActivityResult with request code 2.
                    Intent intent = new Intent(ServiceOrderAddActivity.this, ProjectOrderTimeActivity.class);
                    intent.putExtra("id", skuId);
                    startActivityForResult(intent, 2);
                }
            });
            serviceHolder.ll.addView(skuView);
            // One entry per SKU across all services, aligned with the sku_dates and sku_times
            // lists that checkNext builds.
            sku_ids.add(orderSku.getSku_id());
            sku_counts.add(orderSku.getBuy_num());
            sku_prices.add(orderSku.getBuy_price());
        }
        children.add(skuHolders);
        // The project fee comes from the service's total price and is not summed from the SKU
        // rows.
        serviceHolder.mProjectFee = serviceOrderInfo.getTotal_price();
    }

    /**
     * 显示优惠卷
     */
    private void showCouponPop() {
        KeyboardUtils.hideSoftInput(this);
        if (couponPop == null) {
            couponPop = new CouponUsePop(this);
            couponPop.setOnCouponClickListener(new CouponUsePop.OnCouponClickListener() {
                @Override
                public void click(Coupon mCoupon) {
                    ServiceHolder serviceHolder = serviceHolders.get(parentPosition);
                    serviceHolder.mCoupon = mCoupon;
                    // Picking another coupon replaces the previous one on this holder; the
                    // subtotal then subtracts its fee.
                    serviceHolder.couponFee.setText("-￥" + BaseUtil.round(mCoupon.getFee(), 2));
                    calculateServiceMoney(parentPosition);
                    calculateAll();
                }
            });
        }
        // The popup lists only the coupons of the service at parentPosition.
        ServiceOrderInfo serviceOrderInfo = services.get(parentPosition);
        couponPop.showPop(serviceOrderInfo.getService_name(), serviceOrderInfo.getCoupons());
    }

    /**
     * 计算某个服务的费用
     */
    private void calculateServiceMoney(int index) {
        // The subtotal is the project fee plus the home fee, less the coupon fee when one is set.
        // For example, "100" plus "20" less a "15" coupon gives 105, shown rounded to two places.
        ServiceHolder serviceHolder = serviceHolders.get(index);
        serviceHolder.mPayFee = BaseUtil.add(serviceHolder.mProjectFee, serviceHolder.mHomeFee);
        if (serviceHolder.mCoupon != null) {
            serviceHolder.mPayFee = BaseUtil.subtract(String.valueOf(serviceHolder.mPayFee), serviceHolder.mCoupon.getFee());
        }
        serviceHolder.totalFee.setText("小计:￥" + BaseUtil.round(serviceHolder.mPayFee, 2));
    }

    /**
     * 计算合计费用
     */
    private void calculateAll() {
        // Resets and then re-sums every holder, so the total follows whichever subtotal changed;
        // subtotals 105 and 48.5 give 153.5.
        totalFee = 0;
        for (ServiceHolder serviceHolder : serviceHolders) {
            totalFee = BaseUtil.add(totalFee, serviceHolder.mPayFee);
        }
        tvPay.setText("合计:￥" + BaseUtil.round(totalFee, 2));
    }

    /**
     * 下一个
     */
    private void checkNext() {
        if (addressDto == null) {
            ToastUtils.showShort("请选择地址");
            return;
        }
        // These lists are cleared so that pressing next again, for example after a failed request,
        // does not append a second set.
        service_types.clear();
        service_fees.clear();
        remarks.clear();
        pay_fees.clear();
        sku_dates.clear();
        sku_times.clear();
        coupon_ids.clear();
        coupon_fees.clear();
        for (int i = 0; i < serviceHolders.size(); i++) {
            ServiceHolder serviceHolder = serviceHolders.get(i);
            service_types.add(serviceHolder.mType);
            service_fees.add(serviceHolder.mHomeFee);
            // The remark is the trimmed text of the card's edit field.
            remarks.add(serviceHolder.et.getText().toString().trim());
            pay_fees.add(String.valueOf(serviceHolder.mPayFee));
            ServiceOrderInfo serviceOrderInfo = services.get(i);
            // Dates and times are read from the OrderSku objects that onActivityResult updates; a
            // SKU that was never rescheduled sends whatever the DTO carried.
            for (OrderSku orderSku : serviceOrderInfo.getProjects()) {
                sku_dates.add(orderSku.getService_date());
                sku_times.add(orderSku.getService_time());
            }
            if (serviceHolder.mCoupon != null) {
                coupon_ids.add(serviceHolder.mCoupon.getId());
                coupon_fees.add(serviceHolder.mCoupon.getFee());
            }
        }
        orderAddI();
    }

    private void orderAddI() {
        // Each list goes as a JSON array, the total as the unrounded String.valueOf(totalFee),
        // plus the address id and the cart flag.
        netWorker.projectOrderAdd(getToken(),
                JsonConvert.toJson(service_ids),
                JsonConvert.toJson(service_types),
                JsonConvert.toJson(service_fees),
                JsonConvert.toJson(remarks),
                JsonConvert.toJson(pay_fees),
                JsonConvert.toJson(sku_ids),
                JsonConvert.toJson(sku_counts),
                JsonConvert.toJson(sku_prices),
                JsonConvert.toJson(coupon_ids),
                JsonConvert.toJson(coupon_fees),
                String.valueOf(totalFee),
                addressDto.getId(),
                fromCart,
                JsonConvert.toJson(sku_dates),
                JsonConvert.toJson(sku_times),
                null,
                new JsonCallback<BaseModel<OrderAddDto>>() {

                    @Override
                    public void onStart(Request<BaseModel<OrderAddDto>, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and dismissed in onFinish.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<OrderAddDto>> response) {
                        // The SERVICE_ORDER_ADD event is posted before the payment screen opens;
                        // this activity itself is not finished here.
                        EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_ADD));
                        OrderAddDto orderAddDto = response.body().getInfor();
                        Intent intent = new Intent(ServiceOrderAddActivity.this, OrderPayActivity.class);
                        // The payment screen receives type 2 with the order number, pay price and
                        // creation time from the response.
                        intent.putExtra("type", 2);
                        intent.putExtra("id", orderAddDto.getNumber());
                        intent.putExtra("fee", orderAddDto.getPay_price());
                        intent.putExtra("time", orderAddDto.getCreate_time());
                        startActivity(intent);
                        ServiceOrderAddActivity.this.overridePendingTransition(R.anim.push_bottom_in, 0);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Views of one service card plus its pricing state: mType "1" or "2", mHomeFee, mProjectFee,
     * the chosen coupon and the computed mPayFee.
     */
    static class ServiceHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rb_shop)
        RadioButton rbShop;
        @BindView(R.id.rb_home)
        RadioButton rbHome;
        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.service_fee)
        TextView serviceFee;
        @BindView(R.id.v_type)
        LinearLayout vType;
        @BindView(R.id.coupon_fee)
        TextView couponFee;
        @BindView(R.id.coupon)
        LinearLayout coupon;
        @BindView(R.id.et)
        EditText et;
        @BindView(R.id.total_fee)
        TextView totalFee;
        String mType;
        String mHomeFee;
        String mProjectFee;
        Coupon mCoupon;
        double mPayFee;

        ServiceHolder(View view) {
            // Fills the annotated fields from the card view before setServiceData uses them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one SKU row.
     */
    static class SkuHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.bottom)
        LinearLayout bottom;

        SkuHolder(View view) {
            ButterKnife.bind(this, view);
            // The bottom row is made visible because it is the tap target that opens the time
            // picker.
            bottom.setVisibility(View.VISIBLE);
            pic.setRadius(5);
        }
    }
}
