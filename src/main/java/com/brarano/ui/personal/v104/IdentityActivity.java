/*
 * Runs the identity verification screen. On creation it fetches the stored verification record,
 * and setUi picks one of four layouts from that record's check-state code. When the state is "0",
 * the user types a name and number and picks a front image and a back image. checkNext validates
 * these and hands both local paths to ImageUploadUtil, whose finish callback stores the returned
 * URLs and calls checkI to post everything. The index field connects checkCamera to
 * onActivityResult, and the upload helper and the compose object follow this activity's lifecycle.
 */
package com.brarano.ui.personal.v104;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class IdentityActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.iv_ing)
    ImageView ivIng;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.v_et)
    LinearLayout vEt;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.v_fail)
    LinearLayout vFail;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Initialized in afterCreated before ImageUploadUtil is built with it, and released in
     * onDestroy only after that helper's onDestroy has run.
     */
    private AliyunVodCompose mCompose;
    private ImageUploadUtil imageUploadUtil;
    /**
     * Last record fetched by infoGetI. It stays null until that request succeeds, and
     * onViewClicked checks for that before it allows a submission.
     */
    private IdentityInfo info;
    /**
     * Set when a rejected record is reopened for a new submission from the re-upload button.
     */
    private boolean resubmit;
    /**
     * Set by checkCamera before the picker opens and read by setPicPath when the result returns,
     * so only one pending pick is tracked at a time.
     */
    private int index;
    /**
     * Compressed local paths from the picker. checkNext requires both before it starts the upload.
     */
    private String frontPath;
    private String backPath;
    /**
     * Remote addresses taken from the upload callback and sent by checkI.
     */
    private String frontUrl;
    private String backUrl;
    /**
     * Trimmed inputs captured by checkNext when a submission starts, so checkI sends these values
     * even if the fields are edited while the upload runs.
     */
    private String name;
    private String number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("身份认证");

        // Initialized with the application context before it is passed to the upload helper below.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());

        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String urls) {
                // Element 0 is taken as the front image and element 1 as the back, which matches
                // the order checkNext adds the paths. For example, "u1,u2" gives frontUrl u1 and
                // backUrl u2, and checkI then submits both.
                String[] urlsA = urls.split(",");
                frontUrl = urlsA[0];
                backUrl = urlsA[1];
                checkI();
            }
        }, null);

        // Starts the record fetch after setup. The layout is chosen only when that fetch returns.
        infoGetI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload helper receives the resume, pause and destroy callbacks so it can track the
        // activity's state.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Deletes the picker's cache directory, then tears down the upload helper before releasing
        // the compose object that helper was built with.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current paths and images unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 188 is the request code passed to forResult in checkCamera.
            case 188:
                List<LocalMedia> selectListA = PictureSelector.obtainMultipleResult(data);
                if (selectListA != null && selectListA.size() > 0) {
                    // Only the first item is used because the picker allows one selection. The
                    // compressed path is read because checkCamera turns compression on.
                    setPicPath(selectListA.get(0).getCompressPath());
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_card_front, R.id.iv_card_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every handled click, including back.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_card_front:
                checkCamera(2);
                break;
            case R.id.iv_card_back:
                checkCamera(3);
                break;
            case R.id.tv_btn:
                // Submission runs only when info has loaded and its state is "0" or a rejected
                // record has been reopened. In state "3" a tap reopens the input layout, and in
                // every other state a tap only hides the keyboard.
                if (info != null && ("0".equals(info.getRealname_check_state()) || resubmit)) {
                    checkNext();
                } else if (info != null && "3".equals(info.getRealname_check_state())) {
                    resubmit = true;
                    setUi();
                }
                break;
        }
    }

    private void checkCamera(int index) {
        // Stored before the permission request so the later picker result is routed to the right
        // side. A second tap before the result returns overwrites it.
        this.index = index;
        PermissionUtils permission = PermissionUtils.permission("CAMERA", "STORAGE");
        permission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Opens a single-image gallery that includes a camera entry and compresses the
                // result, which comes back through onActivityResult with request code 188.
                PictureSelector.create(IdentityActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(1)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
            }

            @Override
            public void onDenied() {
                // On denial only a toast is shown, and index keeps the side just chosen.
                ToastUtils.showShort("需要拍照权限才可使用");
            }
        });
        permission.request();
    }

    // index 2 is the front side of the ID card, 3 the back side
    private void setPicPath(String path) {
        // Any index other than 2 or 3 is ignored, so the path is dropped.
        switch (index) {
            case 2:
                frontPath = path;
                ImageWorker.loadPic(this, path, ivCardFront);
                break;
            case 3:
                backPath = path;
                ImageWorker.loadPic(this, path, ivCardBack);
                break;
        }
    }

    private void setUi() {
        // Every branch sets the same set of views: three step icons, the left and right connector
        // colors, three step label colors, the input area, the failure area and the button. State
        // "1" shows two icons, colors the left line red, hides the inputs, loads the stored card
        // images and keeps the button visible.
        if ("1".equals(info.getRealname_check_state())) {
            ivPre.setVisibility(View.VISIBLE);
            ivIng.setVisibility(View.VISIBLE);
            ivPost.setVisibility(View.INVISIBLE);
            vLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_red));
            vRight.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
            tvPre.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvIng.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvPost.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            vEt.setVisibility(View.GONE);
            vFail.setVisibility(View.GONE);
            ImageWorker.loadPic(this, info.getFront_id_card(), ivCardFront);
            ImageWorker.loadPic(this, info.getBack_id_card(), ivCardBack);
            tvBtn.setText("审核中");
            tvBtn.setVisibility(View.VISIBLE);
        } else if ("2".equals(info.getRealname_check_state())) {
            ivPre.setVisibility(View.VISIBLE);
            ivIng.setVisibility(View.VISIBLE);
            ivPost.setVisibility(View.VISIBLE);
            vLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_red));
            vRight.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_red));
            tvPre.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvIng.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvPost.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            vEt.setVisibility(View.GONE);
            vFail.setVisibility(View.GONE);
            ImageWorker.loadPic(this, info.getFront_id_card(), ivCardFront);
            ImageWorker.loadPic(this, info.getBack_id_card(), ivCardBack);
            tvBtn.setVisibility(View.GONE);
        } else if (!resubmit && "3".equals(info.getRealname_check_state())) {
            ivPre.setVisibility(View.VISIBLE);
            ivIng.setVisibility(View.VISIBLE);
            ivPost.setVisibility(View.VISIBLE);
            vLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_red));
            vRight.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_red));
            tvPre.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvIng.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvPost.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            vEt.setVisibility(View.GONE);
            vFail.setVisibility(View.VISIBLE);
            tvFail.setText(info.getRealname_check_reason());
            ImageWorker.loadPic(this, info.getFront_id_card(), ivCardFront);
            ImageWorker.loadPic(this, info.getBack_id_card(), ivCardBack);
            tvBtn.setVisibility(View.VISIBLE);
            tvBtn.setText("重新上传");
        } else {
            ivPre.setVisibility(View.VISIBLE);
            ivIng.setVisibility(View.INVISIBLE);
            ivPost.setVisibility(View.INVISIBLE);
            vLeft.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
            vRight.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
            tvPre.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            tvIng.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPost.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            vEt.setVisibility(View.VISIBLE);
            vFail.setVisibility(View.GONE);
            tvBtn.setText("提交审核");
            tvBtn.setVisibility(View.VISIBLE);
        }
    }

    private void checkNext() {
        // Checks run in a fixed order and stop at the first missing value with a toast. For
        // example, an empty name with no images reports only the name.
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }

        number = etCard.getText().toString().trim();
        if (StringUtils.isEmpty(number)) {
            ToastUtils.showShort("请输入身份证号");
            return;
        }

        if (StringUtils.isEmpty(frontPath)) {
            ToastUtils.showShort("请上传身份证正面");
            return;
        }

        if (StringUtils.isEmpty(backPath)) {
            ToastUtils.showShort("请上传身份证反面");
            return;
        }

        // Front is added first because the upload callback in afterCreated reads the first URL as
        // the front.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(frontPath);
        paths.add(backPath);
        imageUploadUtil.startUpload(paths);
    }

    private void infoGetI() {
        // The progress bar is shown on start and dismissed in onFinish. On success the record
        // replaces info and the layout is rebuilt. setUi dereferences info, so it relies on the
        // response body carrying a record.
        netWorker.identityInfoGet(getToken(), new JsonCallback<BaseModel<IdentityInfo>>() {
            @Override
            public void onStart(Request<BaseModel<IdentityInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<IdentityInfo>> response) {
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

    private void checkI() {
        // Sends the name and number captured in checkNext together with the two uploaded URLs.
        netWorker.identityCheck(getToken(), name, number, frontUrl, backUrl, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("提交成功，请等待审核");
                // Finishing is posted on vTitle with a 1000 ms delay, so the screen stays open
                // briefly after the success toast.
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
