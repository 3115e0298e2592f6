/*
 * Collects a profile after sign-in (nickname, optional avatar, sex and birthday), saves it to the
 * server, then reloads the user into the application before closing. Tapping v_camera asks for
 * permission and opens the picker, and onActivityResult keeps the compressed image path and
 * previews it. Tapping v_next runs checkNext, which either saves at once or uploads the avatar
 * first. The upload's finish callback fills avatar_url and then calls clientSaveI. A successful
 * save chains into clientGetI, which caches the returned User and finishes the screen. mCompose is
 * shared with the uploader: the activity forwards its lifecycle and releases mCompose in
 * onDestroy.
 */
package com.brarano.ui.login;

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
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.BirthdayPopup;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.KeyboardUtils;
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
import java.util.List;

public class InfoEditActivity extends YjhActivity {

    /**
     * Local path of the compressed, cropped avatar from the picker. It stays null until a picture
     * is chosen and is never cleared, and checkNext uses it to choose between uploading and saving
     * directly.
     */
    private String avatar_path;
    /**
     * Set only by the upload finish callback, so it is still null when no avatar was picked, and
     * that null is what myInfoEdit receives.
     */
    private String avatar_url;
    private String nickname;
    /**
     * Starts with the same value the v_woman branch assigns, so saving without tapping either
     * option sends that value.
     */
    private String sex = "女";
    /**
     * Stays null until a date is picked in the popup, and is then sent as-is.
     */
    private String birthday;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.v_man)
    LinearLayout vMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.v_woman)
    LinearLayout vWoman;

    /**
     * Created on first use in showBirthdayPop and reused afterwards, so the listener is attached
     * only once.
     */
    private BirthdayPopup birthdayPop;

    private ImageUploadUtil imageUploadUtil;
    private AliyunVodCompose mCompose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("资料填写");

        // mCompose is initialised here before it is handed to ImageUploadUtil. onDestroy releases
        // it only after the uploader has been destroyed.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());

        // The finish callback stores the uploaded address before calling clientSaveI, so the save
        // request carries the new avatar. The last constructor argument is passed as null.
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
        // Pause and resume are forwarded so the uploader follows the activity's lifecycle.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the picker's cache of cropped and compressed files, then tears down the uploader
        // before releasing the mCompose it was built with.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, and any earlier avatar_path and preview stay as they were.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // Only the first item is used, which fits the single-selection picker. The
                    // compressed path exists because the picker was opened with compress(true).
                    avatar_path = selectList.get(0).getCompressPath();
                    ImageWorker.loadCirclePic(this, avatar_path, R.mipmap.default_avatar, ivAvatar);
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.v_camera, R.id.tv_birthday, R.id.v_next, R.id.v_man, R.id.v_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_camera:
                KeyboardUtils.hideSoftInput(view);
                checkCamera();
                break;
            case R.id.tv_birthday:
                KeyboardUtils.hideSoftInput(view);
                showBirthdayPop();
                break;
            case R.id.v_next:
                // Unlike the other actions, this one leaves the keyboard open while validation and
                // saving run.
                checkNext();
                break;
            case R.id.v_man:
                // Each sex option restyles both buttons, so exactly one looks selected and it
                // always matches the value in sex.
                sex = "男";
                vMan.setBackgroundResource(R.drawable.sex_man_y);
                ivMan.setImageResource(R.mipmap.register_boy_y);
                tvMan.setTextColor(ContextCompat.getColor(this, R.color.white));
                vWoman.setBackgroundResource(R.drawable.password_forget_30);
                ivWoman.setImageResource(R.mipmap.register_girl_n);
                tvWoman.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
                break;
            case R.id.v_woman:
                sex = "女";
                vMan.setBackgroundResource(R.drawable.password_forget_30);
                ivMan.setImageResource(R.mipmap.register_boy_n);
                tvMan.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
                vWoman.setBackgroundResource(R.drawable.sex_woman_y);
                ivWoman.setImageResource(R.mipmap.register_girl_y);
                tvWoman.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
        }
    }

    private void checkCamera() {
        // The callback is registered before request() is called, so the result reaches it. On
        // denial nothing happens and the picker is not opened.
        PermissionUtils utils = PermissionUtils.permission("CAMERA", "STORAGE");
        utils.callback(new PermissionUtils.SimpleCallback() {
            // Opens the gallery for one image, with the camera allowed, a fixed 1:1 crop and
            // compression on. The result returns to onActivityResult under CHOOSE_REQUEST.
            @Override
            public void onGranted() {
                //头像选择
                PictureSelector.create(InfoEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .previewImage(false)
                        .isGif(false)
                        .enableCrop(true)
                        .compress(true)
                        .freeStyleCropEnabled(false)
                        .scaleEnabled(true)
                        .rotateEnabled(false)
                        .isDragFrame(false)
                        .withAspectRatio(1, 1)//裁剪比例
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onDenied() {

            }
        });
        utils.request();
    }

    private void showBirthdayPop() {
        if (birthdayPop == null) {
            birthdayPop = new BirthdayPopup(this);
            birthdayPop.setOnDatePickListener(new BirthdayPopup.OnDatePickListener() {
                @Override
                public void onPick(String date) {
                    // The picked date string is stored as-is and echoed into tvBirthday.
                    birthday = date;
                    tvBirthday.setText(birthday);
                }
            });
        }
        birthdayPop.showPop();
    }

    private void checkNext() {
        // The nickname is trimmed first, so input made only of spaces, such as "  ", becomes ""
        // and is rejected with a toast.
        nickname = etNickname.getText().toString().trim();
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        // With no picked image, avatar_url is still null, and the profile is saved without an
        // avatar.
        if (StringUtils.isEmpty(avatar_path)) {
            clientSaveI();
        } else {
            // The upload path: saving happens later in the upload finish callback. Because
            // avatar_path is never cleared, each tap on v_next uploads the image again.
            ArrayList<String> files = new ArrayList<>();
            files.add(avatar_path);
            imageUploadUtil.startUpload(files);
        }
    }

    private void clientSaveI() {
        // Sends the token, avatar address, nickname, sex and birthday. The null and "0" arguments
        // are passed through unchanged.
        netWorker.myInfoEdit(getToken(), avatar_url, null, nickname, sex, birthday, null, null, "0"
                , new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // The progress bar shown here is dismissed on error below. On success it
                        // stays up until clientGetI finishes.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // The server copy is fetched only after the save succeeds, so the cached
                        // user reflects the saved fields.
                        clientGetI();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }

    private void clientGetI() {
        netWorker.myInfoGet(getToken()
                , new JsonCallback<BaseModel<User>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<User>> response) {
                        ToastUtils.showShort("保存成功");
                        // The returned user replaces the one held by the application, so other
                        // screens read the updated profile.
                        User user = response.body().getInfor();
                        YjhApplication.getInstance().setUser(user);
                        // Finishing is posted on vTitle 1000 ms later, so the screen closes about
                        // a second after the toast appears.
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
                        // Runs after both success and failure, so it ends the progress bar that
                        // clientSaveI started.
                        progressBar.dismiss();
                    }
                });
    }
}
