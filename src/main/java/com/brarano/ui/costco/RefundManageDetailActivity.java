/*
 * Shows one refund record and lets the user approve, reject or complete it. afterCreated reads the
 * record id and a type from the intent and loads the record; type 2 selects the service endpoints
 * and any other value the shop endpoints, for loading and for every action. A load fills the
 * screen through setUI. Each successful action posts MANAGE_REFUND_STATE_REFRESH so the list
 * screen reloads its pages, then loads the record again so the buttons follow the new state.
 * Reject first opens RefundRefusePop to collect a reason.
 */
package com.brarano.ui.costco;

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
import com.brarano.ui.YjhActivity;
import com.brarano.ui.order.RefundInfo;
import com.brarano.ui.order.RefundItem;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.view.RefundRefusePop;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundManageDetailActivity extends YjhActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds the last loaded record; null until the first load succeeds, and every button handler
     * reads its state from it.
     */
    private RefundInfo info;
    private String id;
    private int type;
    /**
     * Preview list for the image viewer; its indexes match the TAG_VIEW tags of the image views.
     */
    private List<LocalMedia> medias = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_manage_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        // Defaults to 1, which routes every request to the shop endpoints.
        type = getIntent().getIntExtra("type", 1);
        loadInfo();
    }

    /**
     * Shared by every load; the progress bar is shown on start and dismissed on finish, whether or
     * not the request succeeds.
     */
    private JsonCallback<BaseModel<RefundInfo>> callback = new JsonCallback<BaseModel<RefundInfo>>() {
        @Override
        public void onStart(Request<BaseModel<RefundInfo>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<RefundInfo>> response) {
            // Replaces the record and redraws the whole screen from it.
            info = response.body().getInfor();
            setUI();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    /**
     * Shared by approve, reject and refund, whose replies carry no body to read.
     */
    private JsonCallback<BaseModel<Void>> voidCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // Posted before reloading, so the list pages refresh even though this screen stays
            // open.
            EventBus.getDefault().post(new EventModel(EventType.MANAGE_REFUND_STATE_REFRESH));
            loadInfo();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_left, R.id.tv_right, R.id.v_call, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_left:
                //审核通过
                approve();
                break;
            case R.id.tv_right:
                //待审核--》审核拒绝，退款中--》退款
                if (info == null) {
                    break;
                }
                if ("1".equals(info.getState())) {
                    showPop();
                } else if ("2".equals(info.getState())) {
                    refund();
                }
                break;
            case R.id.v_call:
                // Dials the phone number stored with the record's address.
                if (info != null) {
                    BaseUtil.callPhone(info.getAddress_phone());
                }
                break;
        }
    }

    private void setUI() {
        tvStatus.setText(info.getState_desc());
        tvFee.setText("￥" + info.getRefund_price());
        tvType.setText(info.getType_desc());
        tvReason.setText(info.getReason());
        tvTime.setText(info.getCreate_time());
        tvNumber.setText(info.getNumber());
        tvOrder.setText(info.getOrder_number());
        // Buttons are hidden first because setUI runs again after each action and the state may
        // have moved on. For example, after an approval changes "1" to "2", only the refund button
        // is shown.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        if ("1".equals(info.getState())) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("审核通过");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("审核拒绝");
        } else if ("2".equals(info.getState())) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("退款");
        }
        //初始化图片
        llPic.removeAllViews();
        // Clearing both the image views and medias keeps them in step on a reload; without it, a
        // second load would double the images and shift the preview positions.
        medias.clear();
        if (info.getImages() != null && info.getImages().size() > 0) {
            // One params object is shared by all images: each is a 65dp square with a 5dp left
            // margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(65), SizeUtils.dp2px(65));
            params.leftMargin = SizeUtils.dp2px(5);
            for (int i = 0, size = info.getImages().size(); i < size; i++) {
                String s = info.getImages().get(i);
                CornerImageView pic = new CornerImageView(this);
                pic.setRadius(5);
                pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pic.setLayoutParams(params);
                llPic.addView(pic);
                ImageWorker.loadPic(this, s, R.mipmap.default_image, pic);
                LocalMedia media = new LocalMedia(s, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(s));
                medias.add(media);
                // The index is stored so a click opens the preview at this image; tapping the
                // third image opens medias at position 2.
                pic.setTag(R.id.TAG_VIEW, i);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag(R.id.TAG_VIEW);
                        PictureSelector.create(RefundManageDetailActivity.this)
                                .themeStyle(R.style.picture_white_style)
                                .openExternalPreview(position, medias);
                    }
                });
            }
        }
        //初始化商品信息
        layout.removeAllViews();
        // The product rows were removed just above, so a reload redraws them rather than
        // appending; a null SKU list leaves the section empty.
        if (info.getSkus() != null) {
            for (int i = 0; i < info.getSkus().size(); i++) {
                RefundItem item = info.getSkus().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.lvitem_order_sku, null);
                ItemHolder skuHolder = new ItemHolder(view);
                layout.addView(view);
                ImageWorker.loadPic(this, item.getSku_image_url(), R.mipmap.default_image, skuHolder.pic);
                skuHolder.name.setText(item.getSku_title());
                skuHolder.spec.setText("");
                // The price gets a yuan sign prefix and the count an "x" prefix, so a quantity of
                // 3 shows as x3.
                skuHolder.price.setText("￥" + item.getBuy_price());
                skuHolder.count.setText("x" + item.getBuy_num());
            }
        }
    }

    /**
     * Created on first use and reused afterwards, so its listener is attached only once.
     */
    private RefundRefusePop pop;

    private void showPop() {
        if (pop == null) {
            pop = new RefundRefusePop(this);
            pop.setOnNextListener(new RefundRefusePop.OnNextListener() {
                @Override
                public void onNext(String reason) {
                    // The reason entered in the popup is sent with the rejection.
                    reject(reason);
                }
            });
        }
        // The record id is passed to the popup each time it opens.
        pop.showPop(id);
    }

    private void loadInfo() {
        // Type 2 calls serviceRefundInfo; 1, a missing extra or any other value calls
        // shopRefundInfo. approve, reject and refund below branch the same way.
        if (type == 2) {
            netWorker.serviceRefundInfo(getToken(), id, callback);
        } else {
            netWorker.shopRefundInfo(getToken(), id, callback);
        }
    }

    //通过
    private void approve() {
        if (type == 2) {
            netWorker.serviceManageRefundYes(getToken(), id, voidCallback);
        } else {
            netWorker.shopManageRefundYes(getToken(), id, voidCallback);
        }
    }

    //拒绝
    private void reject(String reason) {
        if (type == 2) {
            netWorker.serviceManageRefundNo(getToken(), id, reason, voidCallback);
        } else {
            netWorker.shopManageRefundNo(getToken(), id, reason, voidCallback);
        }
    }

    //完成
    private void refund() {
        if (type == 2) {
            netWorker.serviceManageRefundDone(getToken(), id, voidCallback);
        } else {
            netWorker.shopManageRefundDone(getToken(), id, voidCallback);
        }
    }

    /**
     * Holds the views of one product row; the picture gets a corner radius of 5 when the row is
     * bound.
     */
    static class ItemHolder {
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

        ItemHolder(View view) {
            ButterKnife.bind(this, view);
            pic.setRadius(5);
        }
    }

}
