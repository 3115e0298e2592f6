/*
 * Shows a management hub for either a service merchant or a shop, chosen by the from extra, and
 * sends each tapped entry to the matching screen. afterCreated reads the extras once and fills the
 * header. onViewClicked branches on the same from value and passes along the id of whichever
 * object is in use. Only the object that matches from is read, so the caller must supply the
 * service when from is 2 and the shop otherwise.
 */
package com.brarano.ui.costco;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.service.Service;
import com.brarano.ui.consume.shop.Shop;
import com.brarano.ui.costco.service.ProjectEditActivity;
import com.brarano.ui.costco.service.ProjectOffShelfActivity;
import com.brarano.ui.costco.service.QrCodeActivity;
import com.brarano.ui.costco.service.ServiceEditActivity;
import com.brarano.ui.costco.service.ServiceManageOrderActivity;
import com.brarano.ui.costco.shop.GoodsEditActivity;
import com.brarano.ui.costco.shop.GoodsOffShelfActivity;
import com.brarano.ui.costco.shop.ShopEditActivity;
import com.brarano.ui.costco.shop.ShopManageOrderActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

public class CostcoManageActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.v_scan)
    LinearLayout vScan;
    // 1 = shop, 2 = service
    private int from;
    private Service service;
    private Shop shop;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_costco_manage;
    }

    @Override
    protected void afterCreated() {
        // Any value other than 2 takes the shop branch, both here and in every click. This
        // includes a missing extra, which defaults to 1.
        from = getIntent().getIntExtra("from", 1);
        shop = (Shop) getIntent().getSerializableExtra("shop");
        service = (Service) getIntent().getSerializableExtra("service");
        // The service branch uses merchant captions and shows the scan entry. The shop branch uses
        // goods captions and hides it, so v_scan can be tapped only for services.
        if (from == 2) {
            tvTitle.setText("商家管理");
            ImageWorker.loadCirclePic(this, service.getLogo(), R.mipmap.default_image, ivLogo);
            tvName.setText(service.getName());
            tvAdd.setText("发布服务");
            tvOff.setText("下架服务");
            vScan.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("店铺管理");
            ImageWorker.loadCirclePic(this, shop.getLogo(), R.mipmap.default_image, ivLogo);
            tvName.setText(shop.getName());
            tvAdd.setText("发布商品");
            tvOff.setText("下架商品");
            vScan.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the view binding, which wraps each of these ids in a debounced listener.
     */
    @OnClick({R.id.iv_back, R.id.v_edit, R.id.v_scan, R.id.v_trade, R.id.v_add, R.id.v_off, R.id.v_order, R.id.v_refund, R.id.v_coupon, R.id.v_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_edit:
                // Edit screens receive the whole Serializable object, while the off-shelf and
                // coupon screens below receive only its id.
                if (from == 2) {
                    Intent edit = new Intent(this, ServiceEditActivity.class);
                    edit.putExtra("service", service);
                    startActivity(edit);
                } else {
                    Intent edit = new Intent(this, ShopEditActivity.class);
                    edit.putExtra("shop", shop);
                    startActivity(edit);
                }
                break;
            case R.id.v_scan:
                // The scan, order and publish entries start their screens without extras.
                ActivityUtils.startActivity(QrCodeActivity.class);
                break;
            case R.id.v_order:
                if (from == 2) {
                    ActivityUtils.startActivity(ServiceManageOrderActivity.class);
                } else {
                    ActivityUtils.startActivity(ShopManageOrderActivity.class);
                }
                break;
            case R.id.v_add:
                if (from == 2) {
                    ActivityUtils.startActivity(ProjectEditActivity.class);
                } else {
                    ActivityUtils.startActivity(GoodsEditActivity.class);
                }
                break;
            case R.id.v_off:
                if (from == 2) {
                    Intent off = new Intent(this, ProjectOffShelfActivity.class);
                    off.putExtra("id", service.getId());
                    startActivity(off);
                } else {
                    Intent off = new Intent(this, GoodsOffShelfActivity.class);
                    off.putExtra("id", shop.getId());
                    startActivity(off);
                }
                break;
            // The refund and coupon screens receive from under the key type, while the income
            // screen receives it under from.
            case R.id.v_refund:
                Intent refund = new Intent(this, RefundManageActivity.class);
                refund.putExtra("type", from);
                startActivity(refund);
                break;
            case R.id.v_coupon:
                // For example, when from is 2 the coupon list receives type 2 and service.getId().
                String id = from == 2 ? service.getId() : shop.getId();
                Intent intent = new Intent(this, CouponListActivity.class);
                intent.putExtra("type", from);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.v_trade:
                // Trade has no screen and only shows a short toast.
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.v_income:
                Intent income = new Intent(this, IncomeActivity.class);
                income.putExtra("from", from);
                startActivity(income);
                break;
        }
    }
}
