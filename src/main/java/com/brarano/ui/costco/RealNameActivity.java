/*
 * Collects a name, an ID number and three photos (license, card front, card back), uploads the
 * photos, then submits a real-name verification. Tapping a photo slot records the slot in index,
 * asks for camera and storage permissions and opens a single-image picker with request code 188.
 * The picked compressed path comes back through onActivityResult into setPicPath, which stores it
 * in the slot named by index. checkNext validates all inputs and hands the three paths to
 * imageUploadUtil in a fixed order. The upload-finish listener splits the returned URLs in that
 * same order, and then nameVerifyI sends them to one of two endpoints chosen by type, whose
 * callback closes the screen on success.
 */
package com.brarano.ui.costco;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.WebDto;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.login.WebActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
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

public class RealNameActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.iv_license)
    CornerImageView ivLicense;
    @BindView(R.id.iv_card_front)
    CornerImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    CornerImageView ivCardBack;

    // 2为服务商，否则为商家
    private int type;

    // 上传照片
    private int index;
    /**
     * Local file paths set only by setPicPath; while any is null or empty, checkNext stops before
     * uploading.
     */
    private String licensePath;
    private String frontPath;
    private String backPath;
    /**
     * Remote URLs, filled only by the upload-finish listener and read by nameVerifyI right after.
     */
    private String licenseUrl;
    private String frontUrl;
    private String backUrl;

    // 稍后上传
    private String name;
    private String number;

    /**
     * Initialised in afterCreated, passed to imageUploadUtil and released in onDestroy, so it
     * lives exactly as long as the activity.
     */
    private AliyunVodCompose mCompose;
    private ImageUploadUtil imageUploadUtil;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Defaults to 1 when the extra is missing, so any caller that does not pass 2 ends up on
        // the shop endpoint.
        type = getIntent().getIntExtra("type", 1);

        tvTitle.setText("实名认证");
        ivLicense.setRadius(5);
        ivCardFront.setRadius(5);
        ivCardBack.setRadius(5);

        // The compose object is initialised before it is given to ImageUploadUtil, so the helper
        // never receives an uninitialised instance.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String urls) {
                // The order of the comma-joined URLs matches the list built in checkNext: for
                // "a,b,c", licenseUrl is a, frontUrl is b and backUrl is c.
                String[] ss = urls.split(",");
                licenseUrl = ss[0];
                frontUrl = ss[1];
                backUrl = ss[2];
                nameVerifyI();
            }
        }, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls are forwarded so the upload helper pauses and resumes together with the
        // activity.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // The picker cache is cleared first, then the helper is destroyed, and only then is the
        // compose object released, because the helper was built on it.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the previously chosen path and
        // image unchanged.
        switch (resultCode) {
            case RESULT_OK:
                // 188 is the request code passed to forResult in checkCamera.
                if (requestCode == 188) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // The compressed path is taken because the picker runs with
                        // compress(true), and only the first item is read because selection is
                        // capped at one.
                        setPicPath(selectList.get(0).getCompressPath());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.v_agreement, R.id.v_next, R.id.iv_license, R.id.iv_card_front, R.id.iv_card_back})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden on every handled tap before the action runs, including while
        // the name or card field is being edited.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_license:
                checkCamera(1);
                break;
            case R.id.iv_card_front:
                checkCamera(2);
                break;
            case R.id.iv_card_back:
                checkCamera(3);
                break;
            case R.id.v_agreement:
                agreementGetI();
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /* -------------------------- 集成选择器 -------------------------- */

    private void checkCamera(int type) {
        // The parameter is the photo slot (1 license, 2 front, 3 back), not the verification type
        // field, which keeps its own value.
        this.index = type;
        PermissionUtils utils = PermissionUtils.permission("CAMERA", "STORAGE");
        utils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                PictureSelector.create(RealNameActivity.this).openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .selectionMode(1)// 单选
                        .previewImage(false)// 是否可预览图片 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(188);// 结果回调onActivityResult code
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("需要拍照权限才可使用");
            }
        });
        // The request is made only after the callback is attached, so both grant and denial are
        // reported.
        utils.request();
    }

    private void setPicPath(String path) {
        // Any index other than 1, 2 or 3 stores nothing and loads no image.
        switch (index) {
            case 1:
                licensePath = path;
                ImageWorker.loadPic(this, path, ivLicense);
                break;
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

    /**
     * Checks run in order and return at the first failure, so only one toast appears; for example,
     * with an empty name and no photos, only the name prompt is shown.
     */
    private void checkNext() {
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
        if (StringUtils.isEmpty(licensePath)) {
            ToastUtils.showShort("请上传营业执照");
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

        // This order (license, front, back) is relied on when the upload listener splits the
        // result.
        ArrayList<String> list = new ArrayList<>();
        list.add(licensePath);
        list.add(frontPath);
        list.add(backPath);
        imageUploadUtil.startUpload(list);
    }

    /* -------------------------- API -------------------------- */

    private void nameVerifyI() {
        // Type 2 goes to the service endpoint and any other value to the shop endpoint; both get
        // the same arguments, with the license URL last.
        if (type == 2) {
            netWorker.serviceRealNameVerify(getToken(), name, number, frontUrl, backUrl, licenseUrl, callback);
        } else {
            netWorker.shopRealNameVerify(getToken(), name, number, frontUrl, backUrl, licenseUrl, callback);
        }
    }

    private void agreementGetI() {
        // On success the agreement title and link are opened in WebActivity; on failure nothing
        // here reacts.
        netWorker.agreementGet(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto dto = response.body().getInfor();
                Intent intent = new Intent(RealNameActivity.this, WebActivity.class);
                intent.putExtra("title", dto.getTitle());
                intent.putExtra("url", dto.getLink());
                startActivity(intent);
            }
        });
    }

    /* -------------------------- 回调 -------------------------- */

    private JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            // The progress bar is shown when the request starts and dismissed in onFinish, which
            // OkGo calls after both success and error.
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            ToastUtils.showShort("提交成功，请等待审核");
            // RESULT_OK and finish are posted through vTitle with a 1000 ms delay, so the screen
            // stays up briefly after the success toast.
            vTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 1000);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

}
