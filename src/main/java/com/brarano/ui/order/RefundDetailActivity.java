/*
 * A buyer's view of one of their refunds (id in the "id" extra): state, amount, kind, reason,
 * pictures, times, numbers and the refunded items. "type" 2 means a service refund and anything
 * else a goods refund; callers send it as an int or as a string, so both are read. A refund still
 * pending review ("1") can be cancelled here; the cancel posts the same event as the refund lists
 * and reloads the refund.
 */
package com.brarano.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * info is replaced by each successful load, and setUI redraws every view from it. medias is
 * rebuilt alongside the picture row and read by its click handlers.
 */
public class RefundDetailActivity extends YjhActivity {
    private TextView tvStatus, tvFee, tvType, tvReason, tvTime, tvNumber, tvOrder, tvCancel;
    private LinearLayout llPic, layout;

    private String id;
    /**
     * True for a service refund (type 2), which picks the service endpoints.
     */
    private boolean isService;
    private RefundInfo info;
    /**
     * Rebuilt by each setUI so it matches llPic's thumbnails index by index; the preview listeners
     * read it at click time, so the two must stay in the same order.
     */
    private List<LocalMedia> medias = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        // String.valueOf makes an int 2 and a string "2" the same text "2"; a missing type becomes
        // "null", which counts as a goods refund.
        Object type = getIntent().getExtras().get("type");
        isService = "2".equals(String.valueOf(type));
        tvStatus = findViewById(R.id.tv_status);
        tvFee = findViewById(R.id.tv_fee);
        tvType = findViewById(R.id.tv_type);
        tvReason = findViewById(R.id.tv_reason);
        tvTime = findViewById(R.id.tv_time);
        tvNumber = findViewById(R.id.tv_number);
        tvOrder = findViewById(R.id.tv_order);
        tvCancel = findViewById(R.id.tv_cancel);
        llPic = findViewById(R.id.ll_pic);
        layout = findViewById(R.id.layout);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // setUI shows this button only when the loaded state is "1", so a tap that calls cancelI
        // comes from a refund shown as pending review.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelI();
            }
        });
        // The request goes out at creation; setUI first runs only after it succeeds.
        loadI();
    }

    /**
     * Redraws every part from info. The picture row and item rows are emptied first, so reloading
     * after a cancel does not append a second copy.
     */
    private void setUI() {
        tvStatus.setText(info.getState_desc());
        // The amount is shown as the server sends it, e.g. refund_price "12.50" becomes "￥12.50".
        tvFee.setText("￥" + info.getRefund_price());
        tvType.setText(info.getType_desc());
        tvReason.setText(info.getReason());
        tvTime.setText(info.getCreate_time());
        tvNumber.setText(info.getNumber());
        tvOrder.setText(info.getOrder_number());
        tvCancel.setVisibility("1".equals(info.getState()) ? View.VISIBLE : View.GONE);

        llPic.removeAllViews();
        medias.clear();
        if (info.getImages() != null) {
            // One LayoutParams object serves all thumbnails: each is 65dp square with a 5dp gap on
            // the left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(65), SizeUtils.dp2px(65));
            params.leftMargin = SizeUtils.dp2px(5);
            for (int i = 0; i < info.getImages().size(); i++) {
                String s = info.getImages().get(i);
                CornerImageView pic = new CornerImageView(this);
                pic.setRadius(5);
                pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                llPic.addView(pic, params);
                ImageWorker.loadPic(this, s, R.mipmap.default_image, pic);
                // The LocalMedia list mirrors the thumbnails so the previewer can page through
                // every picture; entry i belongs to the thumbnail tagged i just below.
                medias.add(new LocalMedia(s, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(s)));
                // The listener is built inside the loop, so the index is kept on the view. At
                // click time it picks where the preview opens, e.g. tapping the third thumbnail
                // opens at index 2.
                pic.setTag(R.id.TAG_VIEW, i);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PictureSelector.create(RefundDetailActivity.this)
                                .themeStyle(R.style.picture_white_style)
                                .openExternalPreview((int) view.getTag(R.id.TAG_VIEW), medias);
                    }
                });
            }
        }

        layout.removeAllViews();
        if (info.getSkus() != null) {
            for (RefundItem item : info.getSkus()) {
                // Inflating against the parent with attachToRoot false keeps the row XML's layout
                // params; addView below does the attaching.
                View view = LayoutInflater.from(this).inflate(R.layout.lvitem_order_sku, layout, false);
                CornerImageView pic = view.findViewById(R.id.pic);
                pic.setRadius(5);
                ImageWorker.loadPic(this, item.getSku_image_url(), R.mipmap.default_image, pic);
                ((TextView) view.findViewById(R.id.name)).setText(item.getSku_title());
                ((TextView) view.findViewById(R.id.spec)).setText(item.getSpu_content());
                ((TextView) view.findViewById(R.id.price)).setText("￥" + item.getBuy_price());
                ((TextView) view.findViewById(R.id.count)).setText("x" + item.getBuy_num());
                // Refund rows show no service time, the same as RefundSkuAdapter's rows.
                view.findViewById(R.id.time).setVisibility(View.GONE);
                layout.addView(view);
            }
        }
    }

    /**
     * Picks the service or goods endpoint from isService. A success replaces info and redraws, and
     * the progress bar is shown from start to finish of the request.
     */
    private void loadI() {
        JsonCallback<BaseModel<RefundInfo>> callback = new JsonCallback<BaseModel<RefundInfo>>() {
            @Override
            public void onStart(Request<BaseModel<RefundInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<RefundInfo>> response) {
                // info is swapped before setUI runs, so every view reads the same refund.
                info = response.body().getInfor();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (isService) {
            netWorker.serviceRefundInfo(getToken(), id, callback);
        } else {
            netWorker.shopRefundInfo(getToken(), id, callback);
        }
    }

    /**
     * Cancels on the endpoint of the refund's kind; on success it tells other screens and reloads,
     * so the state text and the cancel button follow the server.
     */
    private void cancelI() {
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The event type follows isService, the same flag that picks the endpoint below.
                EventBus.getDefault().post(new EventModel(isService ? EventType.SERVICE_REFUND_CANCEL : EventType.SHOP_REFUND_CANCEL));
                // Reloading lets setUI reset the state text and the button's visibility from the
                // new state.
                loadI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (isService) {
            netWorker.serviceRefundCancel(getToken(), id, callback);
        } else {
            netWorker.shopRefundCancel(getToken(), id, callback);
        }
    }
}
