/*
 * Collects a merchant's name, location, address, phone, logo, optional video and gallery pictures.
 * It then creates a new merchant, or edits one when a Service arrives as the "service" extra.
 * Picked images land in logoPath and pds. Location and video results arrive as EventBus events.
 * checkNext validates the form and starts a chain: upload the logo if it has no URL, then upload
 * gallery pictures without URLs, then build picJson and call serviceAddI or serviceEditI. The
 * shared upload callback uses uploadType to tell which step just finished, so these steps run
 * strictly one after another.
 */
package com.brarano.ui.costco.service;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.brarano.ui.consume.service.Service;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加编辑商户
 */
public class ServiceEditActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_logo)
    CornerImageView ivLogo;
    @BindView(R.id.iv_logo_remove)
    ImageView ivLogoRemove;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_video)
    CornerImageView ivVideo;
    @BindView(R.id.iv_video_remove)
    ImageView ivVideoRemove;
    @BindView(R.id.gv)
    NoScrollGridView gv;

    private String name;
    private String province;    //省
    private String city;        //市
    private String district;    //区
    private String address;     //地址
    private String lat;         //  纬度
    private String lng;         //  经度
    private String phone;       //电话

    /**
     * 1 for the logo picker, 2 for the gallery picker. Both pickers return under CHOOSE_REQUEST,
     * so afterPicPick relies on this value to route the result.
     */
    private int click;
    private String logoPath;//选择的logo本地路径
    private String logoUrl;     //logo的网络地址
    private String videoId;
    private String videoCover;


    /**
     * Gallery entries in display order. New picks carry only a local path, and pictures of an
     * existing merchant carry only a URL. An empty URL marks an entry that still needs uploading.
     */
    private ArrayList<PicDto> pds = new ArrayList<>();
    private CostcoEditPicGvAdapter adapter;

    //上传类型，用来区分返回的地址
    private int uploadType; //1,logo,2,图册
    private ImageUploadUtil imageUploadUtil;
    private AliyunVodCompose mCompose;

    /**
     * Non-null only in edit mode; picParse2Json uses it to choose between the add request and the
     * edit request.
     */
    private Service service;
    /**
     * JSON array of gallery URLs in pds order, built just before the add or edit request.
     */
    private String picJson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_costco_edit;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void afterCreated() {
        tvTitle.setText("商家资料编辑");
        etName.setHint("输入商家名称");

        ivLogo.setRadius(5);
        ivVideo.setRadius(5);
        int imageW;
        // Splits the screen width, less 50dp, into three columns, each with a 4:5 height. Example:
        // a 1080px screen at density 3 loses 150px, so imageW is 310 and each image is 295 by 233
        // after the 15px padding.
        imageW = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3;
        int padding = SizeUtils.dp2px(5);
        ivLogo.getLayoutParams().width = imageW - padding;
        ivLogo.getLayoutParams().height = imageW * 4 / 5 - padding;
        ivVideo.getLayoutParams().width = imageW - padding;
        ivVideo.getLayoutParams().height = imageW * 4 / 5 - padding;


        //有对象，是编辑模式
        Serializable service = getIntent().getSerializableExtra("service");
        // initUI fills pds before the adapter is created below, so existing pictures appear on its
        // first bind.
        if (service != null) {
            this.service = (Service) service;
            initUI();
        }


        adapter = new CostcoEditPicGvAdapter(this, pds);
        adapter.setOnPicAddListener(new CostcoEditPicGvAdapter.OnPicAddListener() {
            @Override
            public void onAdd() {
                // Routes the upcoming picker result to the gallery branch of afterPicPick.
                click = 2;
                // Limits the gallery to nine pictures in total. With four already listed, at most
                // five more can be picked.
                PictureSelector.create(ServiceEditActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(9 - pds.size())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        gv.setAdapter(adapter);

        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String urls) {
                // The logo now has a URL, so the chain moves on to the gallery pictures.
                if (uploadType == 1) {
                    logoUrl = urls;
                    checkPicNeedUpload();
                } else if (uploadType == 2) {
                    // The comma-joined URLs go, in order, to entries that still lack a URL, the
                    // same order in which checkPicNeedUpload collected their paths. Example: pds
                    // holding [URL a, path p1, path p2] uploads [p1, p2]; the result "u1,u2" gives
                    // p1's entry u1 and p2's entry u2.
                    String[] s = urls.split(",");
                    LinkedList<String> strings = new LinkedList<>(Arrays.asList(s));
                    for (PicDto pop : pds) {
                        if (StringUtils.isEmpty(pop.getUrl())) {
                            pop.setUrl(strings.removeFirst());
                        }
                    }
                    picParse2Json();
                }


            }
        }, null);
        // Registered here and unregistered in onDestroy, so location and video results from other
        // screens reach onMessageEvent only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any video playing in the full-screen player, and pauses the
        // upload helper.
        JzVd.releaseAllVideos();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the picker's cached files, the upload helper, the compose instance and the
        // EventBus registration before the activity goes away.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // When the full-screen player consumes the back press, the activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> resultpics = PictureSelector.obtainMultipleResult(data);
                // An empty selection is ignored, so logoPath and pds stay as they were.
                if (resultpics == null || resultpics.size() <= 0) {
                    return;
                }
                afterPicPick(resultpics);
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_logo, R.id.iv_logo_remove, R.id.tv_place, R.id.iv_video, R.id.iv_video_remove, R.id.v_next})
    public void onViewClicked(View view) {
        // Every tap first hides the soft keyboard.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_logo:
//                没有logo时去选择
//                有logo时预览，优先用本地
                if (StringUtils.isEmpty(logoPath) && StringUtils.isEmpty(logoUrl)) {
                    // Routes the picked image into logoPath via afterPicPick.
                    click = 1;
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(false)
                            .isGif(false)//是否显示gif图片
                            .isCamera(true)
                            .enableCrop(false)// 是否裁剪
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                } else {
                    List<LocalMedia> selectedImages = new ArrayList<>();
                    // The preview needs a LocalMedia built from whichever source is used, with the
                    // file extension taken from that path or URL.
                    LocalMedia localMedia = StringUtils.isEmpty(logoPath) ? new LocalMedia(logoUrl, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(logoUrl)) : new LocalMedia(logoPath, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(logoPath));
                    selectedImages.add(localMedia);
                    PictureSelector.create(this).themeStyle(R.style.picture_white_style).openExternalPreview(0, selectedImages);
                }
                break;
            case R.id.iv_logo_remove:
                // With both values cleared, the next tap on the logo opens the picker again, and
                // checkNext asks for a logo.
                logoPath = "";
                logoUrl = "";
                ivLogo.setImageBitmap(null);
                ivLogoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_place:
                // The chosen place comes back as a LOCATION_SELECTED event, not through
                // onActivityResult.
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.iv_video:
                // With no video id, the record screen opens, and its result comes back as
                // VIDEO_UPLOADED. With an id, the video plays full-screen.
                if (StringUtils.isEmpty(videoId)) {
                    ActivityUtils.startActivity(VideoRecordActivity.class);
                } else {
                    JzStd.startFullscreen(this, JzStd.class, videoId
                            , "");
                }
                break;
            case R.id.iv_video_remove:
                // The video is optional; the null values are passed to the add or edit request as
                // they are.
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
    public void onMessageEvent(EventModel object) {
        switch (object.getType()) {
            case LOCATION_SELECTED:
                LocDto dto = (LocDto) object.getObject();
                // province doubles as the sign checkNext uses to tell that a location was chosen.
                province = dto.getProvince();
                city = dto.getCity();
                district = dto.getDistrict();
                // Cleared so the request takes the stored "lng" and "lat" values, as a new
                // merchant's request does.
                lng = null;
                lat = null;
                // The place label shows the city followed directly by the district, with no
                // separator.
                tvPlace.setText(city + district);
                etAddress.setText(dto.getName());
                break;
            case VIDEO_UPLOADED:
                VideoUploadResult videoDto = (VideoUploadResult) object.getObject();
                videoId = videoDto.getId();
                videoCover = videoDto.getCover();
                ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideo);
                ivVideoRemove.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 编辑状态初始化数据展示
     */
    private void initUI() {
        etName.setText(service.getName());
        province = service.getProvince();
        city = service.getCity();
        district = service.getDistrict();
        tvPlace.setText(city + district);
        etAddress.setText(service.getAddress());
        lng = service.getLng();
        // Coordinates saved with the merchant are kept; serviceEditI falls back to stored values
        // only when these are empty.
        lat = service.getLat();
        etPhone.setText(service.getPhone());
        logoUrl = service.getLogo();
        ImageWorker.loadPic(this, logoUrl, R.mipmap.default_image, ivLogo);
        ivLogoRemove.setVisibility(View.VISIBLE);
        videoId = service.getAli_video_id();
        videoCover = service.getVideo_cover();
        // The video thumbnail and its remove button appear only when the merchant has a video id.
        if (!StringUtils.isEmpty(videoId)) {
            ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideo);
            ivVideoRemove.setVisibility(View.VISIBLE);
        }

        if (service.getImages() != null) {
            for (String pic : service.getImages()) {
                // Existing images enter with a URL and no path, so checkPicNeedUpload never
                // re-uploads them.
                PicDto dto = new PicDto(null, pic);
                pds.add(dto);
            }
        }
    }


    private void afterPicPick(List<LocalMedia> resultpics) {
        switch (click) {
            case 1:
                // Only the first result is used, since the logo picker runs in single mode; the
                // compressed copy is what gets uploaded.
                logoPath = resultpics.get(0).getCompressPath();
                ImageWorker.loadPic(this, logoPath, R.mipmap.default_image, ivLogo);
                ivLogoRemove.setVisibility(View.VISIBLE);
                break;
            case 2:
                for (LocalMedia lm : resultpics) {
                    // New picks have a path and a null URL, which marks them for upload in
                    // checkPicNeedUpload.
                    PicDto pdo = new PicDto(lm.getCompressPath(), null);
                    pds.add(pdo);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 校验参数
     */
    private void checkNext() {
        // Fields are checked in form order, and the first failure stops with a toast. The trimmed
        // values are stored in fields for the add or edit request later.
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
        if (pds.size() == 0) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        //先判断logo是否需要上传
        if (StringUtils.isEmpty(logoUrl)) {
            uploadType = 1;
            ArrayList<String> paths1 = new ArrayList<>();
            paths1.add(logoPath);
            imageUploadUtil.startUpload(paths1);
        } else {
            checkPicNeedUpload();
        }
    }

    /**
     * 检查图片组是否需要上传
     * 如果需要就开始上传
     * 如果不需要就转json
     */
    private void checkPicNeedUpload() {
        // Collects the paths of entries without a URL, in pds order, which is the order the upload
        // callback uses to hand back URLs.
        ArrayList<String> paths = new ArrayList<>();
        for (PicDto pop : pds) {
            if (StringUtils.isEmpty(pop.getUrl())) {
                paths.add(pop.getPath());
            }
        }
        if (paths.size() > 0) {
            uploadType = 2;
            imageUploadUtil.startUpload(paths);
        } else {
            // With nothing left to upload, the chain goes straight to building the JSON.
            picParse2Json();
        }
    }

    /**
     * 此时所有图片都有网址了，准备请求数据
     */
    private void picParse2Json() {
        ArrayList<String> images = new ArrayList<>();
        for (PicDto pp : pds) {
            // Every entry has a URL by this point, so the list matches pds one to one.
            images.add(pp.getUrl());
        }
        picJson = JsonConvert.toJson(images);
        if (service == null) {
            serviceAddI();
        } else {
            serviceEditI();
        }
    }


    /*******************************************************
     * 添加接口
     *******************************************************/
    private void serviceAddI() {
        // For a new merchant, coordinates always come from the stored "lng" and "lat" values,
        // replacing anything held in the fields.
        lng = SPUtils.getInstance().getString("lng");
        lat = SPUtils.getInstance().getString("lat");
        netWorker.serviceAdd(getToken(), name, logoUrl, videoId, videoCover, picJson, province, city, district, address, lat, lng, phone, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Success hands on to clientGetI, whose onFinish closes the progress bar. Here
                // only onError closes it, so the bar stays up across both requests.
                clientGetI();
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                progressBar.dismiss();
            }

        });
    }

    /*******************************************************
     * 客户信息接口，请求更新本地客户信息
     *******************************************************/
    private void clientGetI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtils.showShort("已提交，等待审核");
                User user = response.body().getInfor();
                // The refreshed user is stored app-wide, so other screens see the new merchant
                // state.
                YjhApplication.getInstance().setUser(user);
                // The one-second delay lets the toast show before every activity above
                // MainActivity closes; the false argument keeps MainActivity itself open.
                vTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

    /*******************************************************
     * 编辑接口
     *******************************************************/
    private void serviceEditI() {
        // Coordinates loaded from the merchant take priority; stored values only fill ones that
        // are empty.
        if (StringUtils.isEmpty(lng)) {
            lng = SPUtils.getInstance().getString("lng");
        }
        if (StringUtils.isEmpty(lat)) {
            lat = SPUtils.getInstance().getString("lat");
        }

        netWorker.serviceEdit(getToken(), service.getId(), name, logoUrl, videoId, videoCover, picJson, province, city, district, address, lat, lng, phone, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("更新成功");
                // The one-second delay lets the success toast show before this screen closes.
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
