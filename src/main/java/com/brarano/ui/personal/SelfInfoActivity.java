/*
 * Shows the signed-in user's profile and lets them edit it, then saves it. setInfo copies the
 * stored User into the string fields and labels. The picker activities, dialogs and the birthday
 * popup then overwrite those same fields, which act as the pending edit. The save button validates
 * them and, if a new avatar was picked, uploads it first; the upload callback sets avatar_url and
 * only then calls clientSaveI. A successful save is followed by clientGetI, which stores the fresh
 * User and closes the screen after one second.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.CityActivity;
import com.brarano.ui.DataPickActivity;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.personal.v104.IdentityActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.brarano.view.NicknameDialog;
import com.brarano.view.SignDialog;
import com.brarano.widget.BirthdayPopup;
import com.brarano.widget.CornerImageView;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人资料
 */
public class SelfInfoActivity extends YjhActivity {
    /**
     * Request codes for the picker activities. They share one switch in onActivityResult with
     * PictureConfig.CHOOSE_REQUEST, so they must stay distinct from each other and from it.
     */
    private final static int REQUEST_SEX = 2;
    private final static int REQUEST_CONSTELLATION = 3;
    private final static int REQUEST_CITY = 4;
    private final static int REQUEST_IN = 5;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_avatar)
    CornerImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    private NicknameDialog nicknameDialog;
    private SignDialog signDialog;
    private BirthdayPopup birthdayPop;

    /**
     * Passed into imageUploadUtil and released in onDestroy once the uploader has been torn down.
     */
    private AliyunVodCompose mCompose;
    private ImageUploadUtil imageUploadUtil;

    /**
     * Sent as the "data" extra to DataPickActivity; the chosen entry comes back as a string and is
     * stored as the constellation.
     */
    private ArrayList<String> constellations = new ArrayList<>(
            Arrays.asList("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                    "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"));
    private ArrayList<String> sexArray = new ArrayList<>(
            Arrays.asList("男", "女"));
    /**
     * List order matters: the returned index becomes isIn, so picking the second entry gives index
     * 1 and isIn "1". setInfo treats "0" as the first entry, so the two stay consistent.
     */
    private ArrayList<String> inArray = new ArrayList<>(
            Arrays.asList("关闭", "打开"));

    /**
     * Pending profile values, seeded by setInfo, changed by the pickers and dialogs, and all sent
     * together by clientSaveI.
     */
    private String nickname, city, constellation, sex;
    /**
     * avatar_url is the remote address that gets saved. avatar_path is the local compressed file
     * from the picker; when it is non-empty, save uploads it first.
     */
    private String avatar_url, avatar_path;
    private String sign, birthday, isIn;



    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {

        tvTitle.setText("个人资料");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);

        ivAvatar.setRadius(10);
        setInfo();

        // 初始化
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        // Init must run before imageUploadUtil is built on the same instance just below.
        mCompose.init(getApplicationContext());

        // The finish callback keeps saving in order: the profile is saved only after the new
        // avatar has an uploaded url.
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String url) {
                avatar_url = url;
                clientSaveI();
            }
        }, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The uploader follows the activity's lifecycle, so onResume and onPause are passed
        // through to it.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the picker's cache directory, which holds the compressed file that avatar_path
        // points to.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        // 服务销毁
        mCompose.release();
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker leaves every field as it was. The remaining cases read extras without
        // a null check, so on RESULT_OK they rely on the picker always returning an intent.
        if (resultCode != RESULT_OK){
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                // 只选一张，取第一个
                if (selectList != null && selectList.size() > 0) {
                    // The compressed path is used because the picker is opened with
                    // compress(true). The avatar is previewed from the local file, while
                    // avatar_url keeps the old address until an upload replaces it.
                    avatar_path = selectList.get(0).getCompressPath();
                    ImageWorker.loadPic(this, avatar_path, R.mipmap.default_avatar, ivAvatar);
                }
                break;
            case REQUEST_SEX:
                sex = intent.getStringExtra("data");
                tvSex.setText(sex);
                break;
            case REQUEST_CONSTELLATION:
                constellation = intent.getStringExtra("data");
                tvConstellation.setText(constellation);
                break;
            case REQUEST_CITY:
                city = intent.getStringExtra("city");
                tvCity.setText(city);
                break;
            case REQUEST_IN:
                // If the extra is missing, the index defaults to 0, which maps to the first
                // inArray entry.
                int index = intent.getIntExtra("index", 0);
                tvIn.setText(intent.getStringExtra("data"));
                // Stored as a string because myInfoEdit takes isIn in the same form that setInfo
                // reads from the User.
                isIn = String.valueOf(index);
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_sex,
            R.id.tv_sign, R.id.tv_constellation, R.id.tv_birthday, R.id.tv_city,
            R.id.tv_identity, R.id.v_address, R.id.iv_edit, R.id.tv_in, R.id.iv_avatar})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Save runs validation and, if needed, the avatar upload before the network save.
            case R.id.tv_right:
                checkNext();
                break;
            case R.id.iv_avatar:
                checkCamera();
                break;
            case R.id.tv_identity:
                ActivityUtils.startActivity(IdentityActivity.class);
                break;
            case R.id.v_address:
                ActivityUtils.startActivity(AddressListActivity.class);
                break;
            case R.id.iv_edit:
                showNicknameDialog();
                break;
            case R.id.tv_sign:
                showSignDialog();
                break;
            case R.id.tv_city:
                ActivityUtils.startActivityForResult(this, CityActivity.class, REQUEST_CITY);
                break;
            case R.id.tv_birthday:
                showBirthdayPop();
                break;
            case R.id.tv_sex:
                intent = new Intent(this, DataPickActivity.class);
                intent.putExtra("data", sexArray);
                intent.putExtra("title", "性别");
                startActivityForResult(intent, REQUEST_SEX);
                // Called right after startActivityForResult so the picker slides up from the
                // bottom with no exit animation for this screen; the same applies to the next two
                // cases.
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.tv_constellation:
                intent = new Intent(this, DataPickActivity.class);
                intent.putExtra("data", constellations);
                intent.putExtra("title", "星座");
                startActivityForResult(intent, REQUEST_CONSTELLATION);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            case R.id.tv_in:
                intent = new Intent(this, DataPickActivity.class);
                intent.putExtra("data", inArray);
                intent.putExtra("title", "签到");
                startActivityForResult(intent, REQUEST_IN);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
        }
    }

    /**
     * 设置信息
     */
    private void setInfo() {
        // getUser_2 must return a non-null User, because every field here is read from it without
        // a check.
        User user = YjhApplication.getInstance().getUser_2();
        avatar_url = user.getAvatar();
        ImageWorker.loadPic(this, avatar_url, R.mipmap.default_avatar, ivAvatar);

        nickname = user.getNickname();
        tvNickname.setText(nickname);

        tvNumber.setText("爱之圣账号: " + user.getMm_no());

        sign = user.getSelf_sign();
        tvSign.setText(sign);
        sex = user.getSex();
        tvSex.setText(sex);
        birthday = user.getBirthday();
        tvBirthday.setText(birthday);

        constellation = user.getConstellation();
        tvConstellation.setText(constellation);

        city = user.getCity();
        tvCity.setText(city);

        // Only "0" shows as unverified; any other value, including null, shows as verified.
        if ("0".equals(user.getIs_realname())) {
            tvIdentity.setText("未认证");
        } else {
            tvIdentity.setText("已认证");
        }

        // The raw value is kept, so saving without touching this picker sends back exactly what
        // the server gave. For display, only "0" maps to the first label.
        isIn = user.getIs_agree_sign();
        if ("0".equals(isIn)){
            tvIn.setText("关闭");
        }else{
            tvIn.setText("打开");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_info;
    }

    /**
     * 申请相机和存储权限后选择头像
     */
    private void checkCamera() {
        // The gallery opens only after both permission groups are granted; a denial does nothing,
        // so the avatar stays unchanged.
        final PermissionUtils permissionUtils = PermissionUtils.permission("CAMERA", "STORAGE");
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // 进入相册
                PictureSelector.create(SelfInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .isCamera(true)// 是否显示拍照按钮
                        .previewImage(false)// 是否可预览图片
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .rotateEnabled(false)// 裁剪是否可旋转图片
                        .isDragFrame(false)
                        .withAspectRatio(1, 1)// 裁剪的比例
                        .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
            }

            @Override
            public void onDenied() {

            }
        });

        permissionUtils.request();
    }

    private void showBirthdayPop() {
        // Created on first use and reused afterwards; its listener writes the picked date into
        // birthday and the label.
        if (birthdayPop == null) {
            birthdayPop = new BirthdayPopup(this);
            birthdayPop.setOnDatePickListener(new BirthdayPopup.OnDatePickListener() {
                @Override
                public void onPick(String date) {
                    birthday = date;
                    tvBirthday.setText(birthday);
                }
            });
        }
        birthdayPop.showPop();
    }

    /**
     * 显示昵称框
     */
    private void showNicknameDialog() {
        // Created once and reused; confirming the dialog replaces nickname but does not save until
        // the save button is pressed.
        if (nicknameDialog == null) {
            nicknameDialog = new NicknameDialog(this);
            nicknameDialog.setOnButtonOptionListener(new NicknameDialog.OnButtonOptionListener() {
                @Override
                public void onNext(String s) {
                    nickname = s;
                    tvNickname.setText(nickname);
                }
            });
        }
        nicknameDialog.show();
    }

    private void showSignDialog() {
        // Same lazy pattern as the nickname dialog; the confirmed text becomes sign.
        if (signDialog == null) {
            signDialog = new SignDialog(this);
            signDialog.setOnButtonOptionListener(new SignDialog.OnButtonOptionListener() {
                @Override
                public void onNext(String s) {
                    sign = s;
                    tvSign.setText(sign);
                }
            });

        }
        signDialog.show();
    }

    /**
     * Checks run in order: nickname first, then sex, and only the first missing one is reported.
     * Birthday, city, sign and constellation may be empty and are sent as they are.
     */
    private void checkNext() {
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
        } else if (StringUtils.isEmpty(sex)) {
            ToastUtils.showShort("请选择性别");
        } else {
            // With no new avatar the current avatar_url is saved directly. Otherwise only the
            // upload starts here, and the save happens in the upload finish callback.
            if (StringUtils.isEmpty(avatar_path)) {
                clientSaveI();
            } else {
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(avatar_path);
                imageUploadUtil.startUpload(pathList);
            }
        }
    }

    /**
     * 保存信息
     */
    private void clientSaveI() {
        // Sends every pending field, changed or not, so the server receives the full profile in
        // one request.
        netWorker.myInfoEdit(getToken(), avatar_url, sign, nickname,
                sex, birthday, constellation, city, isIn,
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // The progress bar shown here is dismissed on error below; on success it
                        // stays up through clientGetI and is dismissed in that call's onFinish.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Reloads the profile so that the stored User reflects the saved values.
                        clientGetI();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * 获取信息
     */
    private void clientGetI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {

            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtils.showShort("保存成功");
                // Replaces the application-wide user with the server's copy, so screens that read
                // it later see the saved profile.
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
                // The one-second delay keeps the success toast on screen briefly before the
                // activity finishes.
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
