/*
 * Runs the screen for creating a new shop or editing the one passed in the intent as "shop": name,
 * region, address, phone, a logo, an optional video and up to nine pictures. On submit, checkNext
 * validates the form, uploads the logo if it has only a local file, then uploads any pictures
 * without a URL, then builds the picture JSON and calls shopAdd or shopEdit. Uploads are
 * asynchronous, so each step is reached from the ImageUploadUtil finish listener, and uploadType
 * tells that listener which step just ended. The picker result is routed the same way by click.
 * Location and video choices come back as EventBus events, not as activity results.
 */
package com.brarano.ui.costco.shop;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.LocDto;
import com.brarano.model.PicDto;
import com.brarano.model.User;
import com.brarano.model.VideoUploadResult;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.LocationPickActivity;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.shop.Shop;
import com.brarano.ui.costco.CostcoEditPicGvAdapter;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.video.VideoRecordActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.EventModel;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopEditActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_logo)
    CornerImageView ivLogo;
    @BindView(R.id.iv_logo_remove)
    ImageView ivLogoRemove;
    @BindView(R.id.iv_video)
    CornerImageView ivVideo;
    @BindView(R.id.iv_video_remove)
    ImageView ivVideoRemove;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    /**
     * Both pickers use request code 188, so afterPicPick reads this value to decide whether the
     * result is the logo or new shop pictures.
     */
    private int click;//1选择logo,2选择店铺图片
    /**
     * Set just before each startUpload call, because the single finish listener needs it to know
     * whether the URLs belong to the logo or to the pictures.
     */
    private int uploadType;//1上传logo，2上传店铺图片
    /**
     * Local compressed file of a newly picked logo. It is uploaded only when logoUrl is empty. A
     * logo counts as present if either of the two fields is non-empty.
     */
    private String logoPath;
    private String logoUrl;
    /**
     * Filled from a VIDEO_UPLOADED event or from the edited shop. They are null after removal, and
     * are sent to the server as they stand because a video is optional.
     */
    private String videoId, videoCover;
    /**
     * lng and lat come from the shop in edit mode. Otherwise they are read from SPUtils just
     * before the request.
     */
    private String name, province, city, district, address, lng, lat, phone;
    private CostcoEditPicGvAdapter adapter;
    private String picJson;
    private ImageUploadUtil imageUploadUtil;
    /**
     * Null means add mode, so picParse2Json calls shopAdd. Non-null means edit mode, so shopEdit
     * is called with this shop's id.
     */
    private Shop shop;
    private AliyunVodCompose mCompose;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("店铺资料编辑");
        etName.setHint("输入店铺名称");
        ivLogo.setRadius(5);
        ivVideo.setRadius(5);

        // Worked example: a 1080 px screen at density 3 gives (1080 - 150) / 3 = 310, and the
        // margin is 15. The logo and video tiles are then 295 wide and 310 * 4 / 5 - 15 = 233
        // high.
        int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50.0F)) / 3;
        int margin = SizeUtils.dp2px(5.0F);
        ivLogo.getLayoutParams().width = itemWidth - margin;
        ivLogo.getLayoutParams().height = itemWidth * 4 / 5 - margin;
        ivVideo.getLayoutParams().width = itemWidth - margin;
        ivVideo.getLayoutParams().height = itemWidth * 4 / 5 - margin;
        shop = (Shop) getIntent().getSerializableExtra("shop");
        // initUI adds the existing pictures to pds before the adapter is built, so the grid shows
        // them right away. pds is already set by its field initializer at this point.
        if (shop != null) {
            initUI();
        }
        // The adapter shares the pds list itself, so any change to pds must be followed by
        // notifyDataSetChanged.
        adapter = new CostcoEditPicGvAdapter(this, pds);
        adapter.setOnPicAddListener(new CostcoEditPicGvAdapter.OnPicAddListener() {
            @Override
            public void onAdd() {
                click = 2;
                // Only the remaining slots are offered, keeping the total at nine. For example,
                // with 4 pictures already present, at most 5 more can be picked.
                PictureSelector.create(ShopEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(9 - pds.size())
                        .minSelectNum(1)
                        .selectionMode(2)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
            }

        });

        gv.setAdapter(adapter);
        // The compose instance is passed to ImageUploadUtil and released in onDestroy, so it must
        // be initialised before the upload utility is built.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(ShopEditActivity.this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String urls) {
                if (uploadType == 1) {
                    // The logo is done, so the chain moves on to the shop pictures, which may in
                    // turn start a second upload.
                    logoUrl = urls;
                    checkPicNeedUpload();
                } else if (uploadType == 2) {
                    // URLs arrive comma-joined, in the same order checkPicNeedUpload collected the
                    // paths. They are handed out to the URL-less entries in list order. For
                    // example, with pds [remote A, local p1, local p2] and urls "u1,u2", p1 gets
                    // u1 and p2 gets u2. The number of URLs must equal the number of empty
                    // entries, because removeFirst has no fallback.
                    String[] urlArray = urls.split(",");
                    LinkedList<String> url_list = new LinkedList<>(Arrays.asList(urlArray));
                    for (PicDto pd : pds) {
                        if (StringUtils.isEmpty(pd.getUrl())) {
                            pd.setUrl(url_list.removeFirst());
                        }
                    }
                    picParse2Json();
                }
            }
        }, null);

        // Needed for LOCATION_SELECTED and VIDEO_UPLOADED. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_costco_edit;
    }


    @Override
    protected void onResume() {
        super.onResume();
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback started from the video tile when the screen leaves the foreground.
        JzVd.releaseAllVideos();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the picker's compressed files. The logoPath and picture paths are no longer
        // valid after this, which is acceptable only because the activity is ending.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //播放器处理了返回键时不再关闭页面
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                afterPicPick(selectList);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_place, R.id.iv_logo, R.id.iv_logo_remove, R.id.iv_video, R.id.iv_video_remove, R.id.v_next})
    public void onViewClicked(View view) {
        // Runs for every bound click so that no edit field keeps the keyboard open.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_place:
                // The chosen place comes back through a LOCATION_SELECTED event, not
                // onActivityResult.
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.iv_logo:
                // With no logo, the single-image picker opens. Otherwise the current logo is
                // previewed, using the local file first and the remote URL only when there is no
                // local file.
                if (StringUtils.isEmpty(logoPath) && StringUtils.isEmpty(logoUrl)) {
                    click = 1;
                    PictureSelector.create(ShopEditActivity.this)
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
                } else {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    localMedias.add(StringUtils.isEmpty(logoPath) ? new LocalMedia(logoUrl, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(logoUrl))
                            : new LocalMedia(logoPath, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(logoPath)));
                    PictureSelector.create(ShopEditActivity.this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(0, localMedias);
                }

                break;
            case R.id.iv_logo_remove:
                // Clearing both fields makes checkNext reject the form until a new logo is picked.
                logoPath = "";
                logoUrl = "";
                ivLogo.setImageBitmap(null);
                ivLogoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_video:
                if (StringUtils.isEmpty(videoId)) {
                    // Recording and upload finish elsewhere, and the result comes back as a
                    // VIDEO_UPLOADED event.
                    ActivityUtils.startActivity(VideoRecordActivity.class);
                } else {
                    // The stored video id is passed to the player as its source.
                    JzStd.startFullscreen(this, JzStd.class, videoId, "");
                }

                break;
            case R.id.iv_video_remove:
                videoId = null;
                videoCover = null;
                ivVideo.setImageBitmap(null);
                ivVideoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case LOCATION_SELECTED:
                LocDto loc = (LocDto) model.getObject();
                province = loc.getProvince();
                city = loc.getCity();
                district = loc.getDistrict();
                // Cleared so the request takes the stored "lng" and "lat" values, as a new shop's
                // request does.
                lng = null;
                lat = null;
                tvPlace.setText(city + district);
                etAddress.setText(loc.getName());
                break;
            case VIDEO_UPLOADED:
                VideoUploadResult result = (VideoUploadResult) model.getObject();
                videoId = result.getId();
                videoCover = result.getCover();
                ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideo);
                ivVideoRemove.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Copies the shop into the form fields. Each existing picture becomes a PicDto with no path
     * and a URL, so checkPicNeedUpload never uploads it again. The logo remove button is shown
     * even if the shop has no logo.
     */
    private void initUI() {
        etName.setText(shop.getName());
        province = shop.getProvince();
        city = shop.getCity();
        district = shop.getDistrict();
        tvPlace.setText(city + district);
        etAddress.setText(shop.getAddress());
        lng = shop.getLng();
        lat = shop.getLat();
        etPhone.setText(shop.getPhone());
        logoUrl = shop.getLogo();
        ImageWorker.loadPic(this, logoUrl, R.mipmap.default_image, ivLogo);
        ivLogoRemove.setVisibility(View.VISIBLE);

        videoId = shop.getAli_video_id();
        videoCover = shop.getVideo_cover();
        if (!StringUtils.isEmpty(videoId)) {
            ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideo);
            ivVideoRemove.setVisibility(View.VISIBLE);
        }
        if (shop.getImage_urls() != null) {
            for (String url : shop.getImage_urls()) {
                PicDto pd = new PicDto(null, url);
                pds.add(pd);
            }
        }


    }

    /**
     * Each entry holds either a local path (empty URL, waiting for upload) or a remote URL. Its
     * order is the order of the picture JSON.
     */
    private ArrayList<PicDto> pds = new ArrayList<>();

    private void afterPicPick(List<LocalMedia> selectList) {
        if (click == 1) {
            // The compressed path is used because both pickers ask for compression.
            logoPath = selectList.get(0).getCompressPath();
            ImageWorker.loadPic(this, logoPath, R.mipmap.default_image, ivLogo);
            ivLogoRemove.setVisibility(View.VISIBLE);
        } else if (click == 2) {
            for (LocalMedia lm : selectList) {
                PicDto pd = new PicDto(lm.getCompressPath(), null);
                pds.add(pd);
                adapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Checks run in form order, and the first failure shows a toast and stops. The trimmed name,
     * address and phone are stored in fields that the later request methods read.
     */
    private void checkNext() {
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (StringUtils.isEmpty(province)) {
            ToastUtils.showShort("请添加位置");
            return;
        }
        address = etAddress.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入地址");
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入电话");
            return;
        }

        if (StringUtils.isEmpty(logoPath) && StringUtils.isEmpty(logoUrl)) {
            ToastUtils.showShort("请选择logo");
            return;
        }

        // At least one shop picture is required. There is no such check for the video.
        if (pds.size() == 0) {
            ToastUtils.showShort("请选择图片");
            return;
        }

        // An empty logoUrl means the logo is only local, so it must be uploaded before the
        // pictures, and the chain resumes in the finish listener.
        if (StringUtils.isEmpty(logoUrl)) {
            uploadType = 1;
            ArrayList<String> uploads = new ArrayList<>();
            uploads.add(logoPath);
            imageUploadUtil.startUpload(uploads);
        } else {
            checkPicNeedUpload();
        }
    }

    /**
     * Paths are collected in pds order, which the finish listener relies on when it hands out the
     * returned URLs.
     */
    private void checkPicNeedUpload() {//店铺图片上传判断
        ArrayList<String> uploads = new ArrayList<>();
        for (PicDto pd : pds) {
            if (StringUtils.isEmpty(pd.getUrl())) {
                uploads.add(pd.getPath());
            }
        }
        if (uploads.size() > 0) {
            uploadType = 2;
            imageUploadUtil.startUpload(uploads);
        } else {
            // Nothing is left to upload, either because every picture is remote or because the
            // last upload has just been mapped back.
            picParse2Json();
        }

    }

    /**
     * By now every entry has a URL, and the list of URLs is serialized as a JSON array string.
     */
    private void picParse2Json() {//照片转json
        ArrayList<String> list = new ArrayList<>();
        for (PicDto pd : pds) {
            list.add(pd.getUrl());
        }
        picJson = JsonConvert.toJson(list);
        if (shop == null) {
            shopAddI();
        } else {
            shopEditI();
        }
    }

    private void shopAddI() {
        // In add mode the coordinates always come from the values stored in SPUtils, replacing any
        // earlier lng and lat.
        lng = SPUtils.getInstance().getString("lng");
        lat = SPUtils.getInstance().getString("lat");
        netWorker.shopAdd(getToken(), name, logoUrl, videoId, videoCover, picJson, province, city, district, address, lat, lng, phone, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The progress bar is left showing and is dismissed by clientGetI's onFinish, so
                // the two requests show as one wait.
                clientGetI();
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                // It is dismissed here only on error, because on success the request chain
                // continues.
                progressBar.dismiss();
            }
        });
    }

    private void clientGetI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {


            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtils.showShort("已提交，等待审核");
                // The refreshed user is stored in the application so that other screens see the
                // new shop state.
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the activities above MainActivity and keeps MainActivity itself.
                        ActivityUtils.finishToActivity(MainActivity.class, false);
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

    private void shopEditI() {//编辑店铺信息
        // An edited shop keeps its own coordinates. The stored values are used only when the shop
        // has none.
        if (StringUtils.isEmpty(lng)) {
            lng = SPUtils.getInstance().getString("lng");
        }
        if (StringUtils.isEmpty(lat)) {
            lat = SPUtils.getInstance().getString("lat");
        }
        netWorker.shopEdit(getToken(), shop.getId(), name, logoUrl, videoId, videoCover, picJson, province, city, district, address, lat, lng, phone, new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("更新成功");
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }


            @Override
            public void onFinish() {
                // Runs after both success and failure, so the progress bar never stays visible.
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
