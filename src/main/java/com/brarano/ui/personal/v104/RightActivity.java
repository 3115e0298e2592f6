/*
 * My member rights, for members (PersonalFragment104 sends others to VipActivity). Shows the
 * level, its expiry and rights from rightInfoGet, and lets the member claim what the level gives:
 * the points (pointGrab) and the gift, which is posted to an address picked in
 * AddressListActivity (rewardGrab). Each claim button is off once that item has been received, and
 * the info is read again after a claim.
 */
package com.brarano.ui.personal.v104;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.personal.AddressDto;
import com.brarano.ui.personal.AddressListActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Loads the rights with infoI when the screen opens and fills the views in setUi. Each claim
 * button leads to its own request: the points claim goes straight to pointGrabI, while the gift
 * claim first opens the address list and goes through onActivityResult to rewardGrabI. Both claims
 * reload the info on success, and setUi then sets each button's enabled state and label again. The
 * info field is shared between the load and the gift claim, which needs the gift id from it.
 */
public class RightActivity extends YjhActivity {

    /**
     * The request code under which the address list is opened; onActivityResult only acts on a
     * result with this code.
     */
    private static final int REQUEST_ADDRESS = 1;

    private TextView tvLevel, tvExpire, tvDescription, tvPoint, tvPointGrab, tvGift, tvGiftGrab;
    private ImageView ivGift;
    private View vGift;
    /**
     * Stays null until a load succeeds, and becomes null again if a later reply has no info;
     * rewardGrabI does nothing while it is null.
     */
    private RightInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_right;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的权益");
        tvLevel = findViewById(R.id.tv_level);
        tvExpire = findViewById(R.id.tv_expire);
        tvDescription = findViewById(R.id.tv_description);
        tvPoint = findViewById(R.id.tv_point);
        tvPointGrab = findViewById(R.id.tv_point_grab);
        vGift = findViewById(R.id.v_gift);
        ivGift = findViewById(R.id.iv_gift);
        tvGift = findViewById(R.id.tv_gift);
        tvGiftGrab = findViewById(R.id.tv_gift_grab);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_point_grab:
                        pointGrabI();
                        break;
                    case R.id.tv_gift_grab:
                        // The gift goes to an address the member picks; the pick returns to
                        // onActivityResult.
                        Intent intent = new Intent(RightActivity.this, AddressListActivity.class);
                        intent.putExtra("back", true);
                        startActivityForResult(intent, REQUEST_ADDRESS);
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        tvPointGrab.setOnClickListener(click);
        tvGiftGrab.setOnClickListener(click);
        // The first load; the same method runs again after each successful claim.
        infoI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, claims nothing, and the gift button stays as
        // it was.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressDto address = (AddressDto) data.getSerializableExtra("address");
            if (address != null) {
                rewardGrabI(address);
            }
        }
    }

    /**
     * Needs a non-null info, so both callers check for it first.
     */
    private void setUi() {
        tvLevel.setText(info.getVip_name());
        tvExpire.setText("有效期至: " + info.getExpire_time());
        tvDescription.setText(info.getDescription());
        tvPoint.setText("每月可领积分: " + info.getCredit_num());
        // Only the exact string "1" counts as received; null, "0" or any other value leaves the
        // button enabled with its claim label.
        boolean pointReceived = "1".equals(info.getIs_receive_credit());
        tvPointGrab.setEnabled(!pointReceived);
        tvPointGrab.setText(pointReceived ? "已领取" : "领取积分");
        // StringUtils.isEmpty is true for both null and "", so a level without a gift hides the
        // whole gift section, and the gift button is then never touched.
        if (StringUtils.isEmpty(info.getGift_id())) {
            vGift.setVisibility(View.GONE);
        } else {
            vGift.setVisibility(View.VISIBLE);
            tvGift.setText(info.getGift_name());
            ImageWorker.loadPic(this, info.getGift_image(), R.mipmap.default_image, ivGift);
            boolean giftReceived = "1".equals(info.getIs_receive_gift());
            tvGiftGrab.setEnabled(!giftReceived);
            tvGiftGrab.setText(giftReceived ? "已领取" : "领取礼品");
        }
    }

    private void infoI() {
        netWorker.rightInfoGet(getToken(), new JsonCallback<BaseModel<RightInfo>>() {
            @Override
            public void onStart(Request<BaseModel<RightInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<RightInfo>> response) {
                // The field is replaced before the null check, so an empty reply clears the info
                // used by a later gift claim while the views keep their old content.
                info = response.body().getInfor();
                if (info != null) {
                    setUi();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after failure, so the progress bar shown in
                // onStart is always dismissed.
                progressBar.dismiss();
            }
        });
    }

    /**
     * Shows no progress bar of its own; the button stays enabled until the reload that follows
     * success brings back the received flag.
     */
    private void pointGrabI() {
        netWorker.pointGrab(getToken(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("积分领取成功");
                infoI();
            }
        });
    }

    private void rewardGrabI(AddressDto address) {
        if (info == null) {
            return;
        }
        // Sends the gift id from the loaded info together with every field of the picked address
        // as separate values.
        netWorker.rewardGrab(getToken(), info.getGift_id(), address.getLinkman(), address.getPhone(),
                address.getProvince(), address.getCity(), address.getDistrict(), address.getAddress(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("礼品领取成功，将寄往所选地址");
                        infoI();
                    }
                });
    }
}
