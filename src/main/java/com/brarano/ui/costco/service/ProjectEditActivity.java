/*
 * Runs a form screen for publishing a new service or editing an existing one, covering name,
 * category, description, optional video, banner and detail images, service hours, service mode,
 * fee and a list of specs. Without an "id" extra it works in create mode: it restores and then
 * clears any draft stored under "project_draft", and saves a fresh draft whenever the screen
 * finishes. With an id it loads the listing from the server into the same form. The right title
 * button runs checkNext, which validates the form and flattens specs into parallel JSON arrays. It
 * then chains banner upload, detail upload and finally addI or editI, with the shared uploadType
 * and click fields telling asynchronous results which picture list they belong to. Picker, time
 * and spec screens return through onActivityResult, and a recorded video arrives as an EventBus
 * event.
 */
package com.brarano.ui.costco.service;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.PicDto;
import com.brarano.model.TypeModel;
import com.brarano.model.VideoUploadResult;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.FirstSort;
import com.brarano.ui.costco.SpecInfo;
import com.brarano.ui.video.VideoRecordActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.ComposeFactory;
import com.brarano.util.EventModel;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.brarano.view.SortPickPop;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.FlowLayout;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * netWorker, progressBar and getToken used below are not declared in this class and come from
 * YjhActivity, which is also given the layout, the title view for top margin and the afterCreated
 * hook.
 */
public class ProjectEditActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.v_video_remove)
    ImageView vVideoRemove;
    @BindView(R.id.v_video_play)
    ImageView vVideoPlay;
    @BindView(R.id.iv_video_cover)
    CornerImageView ivVideoCover;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.v_banner_add)
    ImageView vBannerAdd;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.v_pic_add)
    ImageView vPicAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cb_shop)
    CheckBox cbShop;
    @BindView(R.id.cb_home)
    CheckBox cbHome;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.fl)
    FlowLayout fl;
    /**
     * An empty id means create mode. It decides the title, the draft behaviour, whether the
     * category can be picked, and whether toRequestNetTask calls addI or editI.
     */
    private String id;

    /**
     * Each entry holds either a local path (picked here, url still empty) or a url (already
     * uploaded). Entries with an empty url are uploaded before submit, and the list order must
     * match the child order of llBanner.
     */
    private ArrayList<PicDto> bannerPds = new ArrayList<>();
    /**
     * Same contract as bannerPds, but for the detail pictures shown in llPic.
     */
    private ArrayList<PicDto> detailPds = new ArrayList<>();
    /**
     * Stays null until the first tap on the category fetches it; later taps reuse it without
     * another request.
     */
    private ArrayList<FirstSort> sorts;
    private SortPickPop sortPop;
    private ImageUploadUtil imageUploadUtil;
    /**
     * These are snapshots filled by checkNext, saveLocalDraft or the category popup and read when
     * building the request or the draft.
     */
    private String name, content, videoId, videoCover, _1sort, _2sort, _3sort;
    private String bannerPicJson, detailPicJson, serviceType, serviceFee;
    /**
     * Parallel JSON arrays: index i of every array describes the same spec, in the order of specs.
     */
    private String specNameJson, specContentJson, specPicJson, specCostPriceJson, specSellPriceJson,
            specVipPriceJson, specUnitJson, specIdJson;
    private String startTime, endTime, dayJson;
    private ArrayList<String> days = new ArrayList<>();
    /**
     * Set to 1 for banners or 2 for details just before the picker opens, so the shared request
     * code 188 can be routed to the right list.
     */
    private int click;
    /**
     * Caps each picture list; the picker limit is MAX_PIC_COUNT minus the current size, so with 6
     * banners at most 3 more can be picked.
     */
    private static final int MAX_PIC_COUNT = 9;
    private ArrayList<SpecInfo> specs = new ArrayList<>();
    /**
     * -1 means the next spec screen result is appended; any other value is the position in specs
     * whose fields get overwritten.
     */
    private int specIndex = -1;
    private AliyunVodCompose mCompose;
    /**
     * Set to 1 or 2 right before each upload so the single upload-finished listener knows which
     * list to fill and which step follows.
     */
    private int uploadType;
    /**
     * Source for initUI, taken either from the stored draft or from the server; editI also reads
     * its id.
     */
    private ProjectInfo projectInfo;
    /**
     * True only in create mode. finish() then writes a draft, and a successful addI clears it so
     * the published listing is not stored again.
     */
    private boolean draftSave = false;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Kept only so the draft can show the chosen category text again.
     */
    private String sortName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_edit;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        if (StringUtils.isEmpty(id)) {
            draftSave = true;
            tvTitle.setText("发布服务");
            // A null result from the stored string means there is no usable draft.
            projectInfo = JsonConvert.fromJson(SPUtils.getInstance().getString("project_draft"), ProjectInfo.class);
            if (projectInfo == null) {
                // Even with no draft, the spec area must be built so the trailing "add spec" tile
                // appears.
                setSpecData();
            } else {
                _1sort = projectInfo.getFirst_category_id();
                _2sort = projectInfo.getSecond_category_id();
                _3sort = projectInfo.getThird_category_id();
                sortName = projectInfo.getSort_name();
                tvType.setText(sortName);
                // The draft is removed right after reading, but finish() writes a new one in
                // create mode, so a draft survives only when the user leaves without publishing.
                initUI();
                // 清空草稿数据
                SPUtils.getInstance().put("project_draft", "");
            }
        } else {
            tvTitle.setText("编辑服务");
            // 编辑时分类不可修改，填入占位值以通过校验
            _1sort = "1";
            _2sort = "2";
            _3sort = "3";
            tvType.setText("分类不可编辑");
            // Asynchronous: the form stays empty until onSuccess calls initUI.
            projectGetI();
        }
        // This right-hand title button is the submit trigger, handled as R.id.tv_right in
        // onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        BaseUtil.afterDot2(etFee);
        ivVideoCover.setRadius(5);

        // The compose instance comes from a shared factory, is initialised with the application
        // context, is handed to ImageUploadUtil, and is released in onDestroy.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        // The finished urls arrive as one comma-joined string. They are handed out in order to
        // entries whose url is still empty, which is the same order checkBannerNeedUpload and
        // checkDetailNeedUpload collected the paths. For example, banners [uploaded A, local p1,
        // local p2] yield "u1,u2", so p1 gets u1 and p2 gets u2.
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String urls) {
                String[] urlArr = urls.split(",");
                LinkedList<String> urlList = new LinkedList(Arrays.asList(urlArr));
                // Banner completion moves on to the detail check, and detail completion moves on
                // to the request. Because one uploadType field serves both, the two uploads must
                // never overlap.
                if (uploadType == 1) {
                    for (PicDto pd : bannerPds) {
                        if (StringUtils.isEmpty(pd.getUrl())) {
                            pd.setUrl(urlList.removeFirst());
                        }
                    }
                    parseBannerJson();
                    checkDetailNeedUpload();
                } else if (uploadType == 2) {
                    for (PicDto pd : detailPds) {
                        if (StringUtils.isEmpty(pd.getUrl())) {
                            pd.setUrl(urlList.removeFirst());
                        }
                    }
                    parseDetailJson();
                    toRequestNetTask();
                }
            }
        }, null);
        // Needed for VIDEO_UPLOADED events from the recorder; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The uploader is driven by this screen's lifecycle, so resume, pause and destroy are
        // forwarded to it.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video started from the cover so it does not keep playing after the screen is
        // left.
        JzVd.releaseAllVideos();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the picture selector's cache directory when the screen goes away.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A fullscreen player gets the back press first; only when it does not consume it does the
        // screen close, which also reaches finish() and the draft save.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and sub-screens are ignored, so the cases below only see confirmed
        // results.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Both image pickers use 188; click picks the target list. The compressed path is used
            // because the pickers enable compress, and the null url marks the picture for upload.
            case 188:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    if (click == 1) {
                        for (LocalMedia l : list) {
                            addBannerPic(new PicDto(l.getCompressPath(), null));
                        }
                    } else if (click == 2) {
                        for (LocalMedia l : list) {
                            addDetailPic(new PicDto(l.getCompressPath(), null));
                        }
                    }
                }
                break;
            // Result of ProjectTimeActivity: the chosen weekdays replace the old ones entirely
            // rather than being merged.
            case 2:
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
                days.clear();
                days.addAll(data.getStringArrayListExtra("data"));
                tvTime.setText(startTime + " - " + endTime);
                break;
            // Result of ProjectSpecActivity. When editing, fields are copied into the existing
            // object instead of replacing it, so the spec keeps its id, which editI sends in
            // specIdJson.
            case 1:
                SpecInfo info = (SpecInfo) data.getSerializableExtra("info");
                if (specIndex == -1) {
                    specs.add(info);
                } else {
                    SpecInfo si = specs.get(specIndex);
                    si.setName(info.getName());
                    si.setContent(info.getContent());
                    si.setUrl(info.getUrl());
                    si.setCostPrice(info.getCostPrice());
                    si.setSellPrice(info.getSellPrice());
                    si.setVipPrice(info.getVipPrice());
                    si.setUnit(info.getUnit());
                }
                setSpecData();
                // Posted so the scroll runs after the rebuilt spec tiles have been laid out,
                // bringing the newest spec into view.
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        sv.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
        }
    }

    @Override
    public void finish() {
        // Every exit path in create mode, including back and the back icon, stores the current
        // form as a draft.
        if (draftSave) {
            saveLocalDraft();
        }
        super.finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_video_cover, R.id.tv_right, R.id.tv_type, R.id.v_banner_add,
            R.id.v_pic_add, R.id.tv_time, R.id.v_video_remove})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden first so pickers and popups are not covered by it.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_video_cover:
                // With no video yet, the recorder is opened; its outcome returns through
                // onMessageEvent, not through onActivityResult.
                if (StringUtils.isEmpty(videoId)) {
                    ActivityUtils.startActivity(VideoRecordActivity.class);
                } else {
                    // An existing video is played fullscreen using videoId as the source.
                    JzStd.startFullscreen(this, JzStd.class, videoId, "");
                }
                break;
            case R.id.tv_time:
                Intent intent = new Intent(this, ProjectTimeActivity.class);
                intent.putExtra("start", startTime);
                intent.putExtra("end", endTime);
                // The current values are passed so the time screen opens prefilled; its answer
                // comes back as request code 2.
                intent.putExtra("days", days);
                startActivityForResult(intent, 2);
                break;
            case R.id.v_pic_add:
                click = 2;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(MAX_PIC_COUNT - detailPds.size())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.v_banner_add:
                click = 1;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(MAX_PIC_COUNT - bannerPds.size())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.v_video_remove:
                // Clearing both fields means a later submit sends no video and no cover.
                videoId = null;
                videoCover = null;
                ivVideoCover.setImageBitmap(null);
                vVideoRemove.setVisibility(View.INVISIBLE);
                vVideoPlay.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_right:
                checkNext();
                break;
            case R.id.tv_type:
                // Only create mode may change the category. The first tap fetches the category
                // tree and opens the popup on success; later taps open it directly.
                if (StringUtils.isEmpty(id)) {
                    if (sorts == null) {
                        sortGetI();
                    } else {
                        showSortPop();
                    }
                } else {
                    ToastUtils.showShort("分类不可编辑");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case VIDEO_UPLOADED:
                VideoUploadResult result = (VideoUploadResult) eventModel.getObject();
                videoId = result.getId();
                videoCover = result.getCover();
                ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideoCover);
                vVideoRemove.setVisibility(View.VISIBLE);
                vVideoPlay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shared by the draft and server paths. Picture strings are wrapped as urls with no path, so
     * they count as already uploaded and are skipped by the upload checks.
     */
    private void initUI() {
        etName.setText(projectInfo.getTitle());
        etContent.setText(projectInfo.getDescription());
        videoId = projectInfo.getAli_video_id();
        videoCover = projectInfo.getCover();
        if (!StringUtils.isEmpty(videoId)) {
            ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideoCover);
            vVideoRemove.setVisibility(View.VISIBLE);
            vVideoPlay.setVisibility(View.VISIBLE);
        }
        if (projectInfo.getImages() != null) {
            for (String s : projectInfo.getImages()) {
                addBannerPic(draftSave ? new PicDto(s, null) : new PicDto(null, s));
            }
        }
        if (projectInfo.getDetail_images() != null) {
            for (String s : projectInfo.getDetail_images()) {
                addDetailPic(draftSave ? new PicDto(s, null) : new PicDto(null, s));
            }
        }
        startTime = projectInfo.getService_start_time();
        endTime = projectInfo.getService_end_time();
        // days is appended to rather than cleared, which relies on initUI running at most once per
        // screen.
        if (projectInfo.getService_weeks() != null)
            days.addAll(projectInfo.getService_weeks());
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime))
            tvTime.setText(startTime + " - " + endTime);
        // This is the reverse of the mapping in checkNext: "3" checks both boxes, "2" checks home
        // only, and any other value, including null, checks shop.
        if ("3".equals(projectInfo.getService_type())) {
            cbShop.setChecked(true);
            cbHome.setChecked(true);
        } else if ("2".equals(projectInfo.getService_type())) {
            cbHome.setChecked(true);
        } else {
            cbShop.setChecked(true);
        }
        etFee.setText(projectInfo.getService_fee());
        specs.clear();
        // The sku lists are parallel: the size of sku_ids sets the count, and every other list is
        // read at the same index i.
        if (projectInfo.getSku_ids() != null) {
            int len = projectInfo.getSku_ids().size();
            for (int i = 0; i < len; i++) {
                SpecInfo info = new SpecInfo(projectInfo.getSku_ids().get(i),
                        projectInfo.getSku_titles().get(i), projectInfo.getSpu_contents().get(i),
                        projectInfo.getSku_image_urls().get(i), projectInfo.getSku_cost_prices().get(i),
                        projectInfo.getSku_prices().get(i), projectInfo.getSku_plus_prices().get(i),
                        projectInfo.getSku_units().get(i), null);
                specs.add(info);
            }
        }
        setSpecData();
    }

    /**
     * The popup is built once and reused. The listener stores the three chosen ids and joins their
     * names with "-", for example "A-B-C".
     */
    private void showSortPop() {
        if (sortPop == null) {
            sortPop = new SortPickPop(this, sorts);
            sortPop.setOnTypeSelectedListener(new SortPickPop.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(TypeModel type1, TypeModel type2, TypeModel type3) {
                    _1sort = type1.getId();
                    _2sort = type2.getId();
                    _3sort = type3.getId();
                    sortName = type1.getName() + "-" + type2.getName() + "-" + type3.getName();
                    tvType.setText(sortName);
                }
            });
        }
        sortPop.showPop();
    }

    /**
     * Adds the picture to the list and the layout together. The dto is stored in each view's tag
     * so the click handlers look up its current position at click time, because earlier removals
     * shift positions.
     */
    private void addBannerPic(PicDto dto) {
        bannerPds.add(dto);
        PicHolder holder = initPicView(dto);
        llBanner.addView(holder.root);
        holder.iv.setTag(R.id.TAG_VIEW, dto);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto pd = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = bannerPds.indexOf(pd);
                showLargePic(bannerPds, index);
            }
        });
        holder.cha.setTag(R.id.TAG_VIEW, dto);
        holder.cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto pd = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = bannerPds.indexOf(pd);
                // This relies on llBanner children staying in the same order as bannerPds.
                // Removing the second of three finds index 1, removes view 1, then removes that
                // entry.
                llBanner.removeViewAt(index);
                bannerPds.remove(pd);
                checkBannerMax();
            }
        });
        // Hides the add button once the list reaches MAX_PIC_COUNT and shows it again after a
        // removal.
        checkBannerMax();
    }

    /**
     * Holds the inflated picture item together with its image view and its remove button ("cha").
     */
    private class PicHolder {
        View root;
        CornerImageView iv;
        View cha;

        public PicHolder(View root) {
            this.root = root;
            iv = (CornerImageView) root.findViewById(R.id.iv_pic);
            cha = root.findViewById(R.id.v_pic_remove);
            iv.setRadius(5);
        }
    }

    /**
     * Mirrors addBannerPic for llPic and detailPds, with the same order invariant between the list
     * and the layout children.
     */
    private void addDetailPic(PicDto dto) {
        detailPds.add(dto);
        PicHolder holder = initPicView(dto);
        llPic.addView(holder.root);
        holder.iv.setTag(R.id.TAG_VIEW, dto);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto pd = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = detailPds.indexOf(pd);
                showLargePic(detailPds, index);
            }
        });
        holder.cha.setTag(R.id.TAG_VIEW, dto);
        holder.cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto pd = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = detailPds.indexOf(pd);
                llPic.removeViewAt(index);
                detailPds.remove(pd);
                checkDetailMax();
            }
        });
        checkDetailMax();
    }

    /**
     * Shows the local file when there is one and otherwise falls back to the url, matching the two
     * ways a PicDto is created in this class.
     */
    private PicHolder initPicView(PicDto pd) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_costco_item_edit_pic, null);
        PicHolder holder = new PicHolder(view);
        if (StringUtils.isEmpty(pd.getPath())) {
            ImageWorker.loadPic(this, pd.getUrl(), R.mipmap.default_image, holder.iv);
        } else {
            ImageWorker.loadPic(this, pd.getPath(), R.mipmap.default_image, holder.iv);
        }
        return holder;
    }

    /**
     * Builds the preview list in the same order as pds, so index points at the picture that was
     * tapped; a local path is preferred over the url, as in initPicView.
     */
    private void showLargePic(ArrayList<PicDto> pds, int index) {
        List<LocalMedia> medias = new ArrayList<>();
        for (PicDto pd : pds) {
            if (StringUtils.isEmpty(pd.getPath())) {
                medias.add(new LocalMedia(pd.getUrl(), 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(pd.getUrl())));
            } else {
                medias.add(new LocalMedia(pd.getPath(), 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(pd.getPath())));
            }
        }
        PictureSelector.create(this).themeStyle(R.style.picture_white_style).openExternalPreview(index, medias);
    }

    /**
     * Keeps the add button visible only while fewer than MAX_PIC_COUNT banners exist.
     */
    private void checkBannerMax() {
        if (bannerPds.size() < MAX_PIC_COUNT) {
            vBannerAdd.setVisibility(View.VISIBLE);
        } else {
            vBannerAdd.setVisibility(View.GONE);
        }
    }

    private void checkDetailMax() {
        if (detailPds.size() < MAX_PIC_COUNT) {
            vPicAdd.setVisibility(View.VISIBLE);
        } else {
            vPicAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole FlowLayout with one tile per spec followed by a trailing add tile. Each
     * tile's tag holds its position at build time, and since every change rebuilds the layout, the
     * tags stay in sync with specs.
     */
    private void setSpecData() {
        fl.removeAllViews();
        for (int i = 0; i < specs.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_costco_edit_spec, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            tv.setText(specs.get(i).getName());
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    specIndex = (int) v.getTag();
                    toEditSpec(specs.get(specIndex));
                }
            });
            iv.setTag(R.id.TAG_VIEW, i);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag(R.id.TAG_VIEW);
                    // The tag is unboxed to int, so this removes by position rather than by value,
                    // and the tiles are then rebuilt with fresh positions.
                    specs.remove(index);
                    setSpecData();
                }
            });
            fl.addView(view);
        }
        // The trailing tile has its delete icon hidden, and tapping it resets specIndex to -1 so
        // the result is appended.
        View view = LayoutInflater.from(this).inflate(R.layout.item_costco_edit_spec, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specIndex = -1;
                toEditSpec(null);
            }
        });
        iv.setVisibility(View.GONE);
        fl.addView(view);
    }

    /**
     * Passing null opens the spec screen empty for a new spec; the answer arrives in
     * onActivityResult with request code 1.
     */
    private void toEditSpec(SpecInfo info) {
        Intent intent = new Intent(this, ProjectSpecActivity.class);
        intent.putExtra("info", info);
        startActivityForResult(intent, 1);
    }

    /**
     * 点击完成时校验数据
     */
    private void checkNext() {
        // The checks run in on-screen order; the first one that fails shows a toast and stops, so
        // nothing is uploaded or sent.
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        // In edit mode the placeholder ids always pass this check.
        if (StringUtils.isEmpty(_1sort) || StringUtils.isEmpty(_2sort) || StringUtils.isEmpty(_3sort)) {
            ToastUtils.showShort("请选择分类");
            return;
        }
        content = etContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入描述");
            return;
        }
        if (bannerPds.size() == 0) {
            ToastUtils.showShort("请选择轮播图");
            return;
        }
        if (detailPds.size() == 0) {
            ToastUtils.showShort("请选择详情图");
            return;
        }
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime) || days.size() == 0) {
            ToastUtils.showShort("请设置时间");
            return;
        }
        dayJson = JsonConvert.toJson(days);
        if (!cbShop.isChecked() && !cbHome.isChecked()) {
            ToastUtils.showShort("请选择服务方式");
            return;
        }
        // Maps the boxes to a code: both give "3", shop only gives "1", home only gives "2".
        if (cbShop.isChecked() && cbHome.isChecked()) {
            serviceType = "3";
        } else if (cbShop.isChecked()) {
            serviceType = "1";
        } else {
            serviceType = "2";
        }
        serviceFee = etFee.getText().toString().trim();
        // A fee is required only when home service is chosen; otherwise a blank fee becomes "0".
        if (cbHome.isChecked()) {
            if (StringUtils.isEmpty(serviceFee)) {
                ToastUtils.showShort("请设置上门费");
                return;
            }
        } else {
            if (StringUtils.isEmpty(serviceFee)) {
                serviceFee = "0";
            }
        }
        if (specs.size() == 0) {
            ToastUtils.showShort("请设置规格");
            return;
        }

        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> contents = new ArrayList<>();
        ArrayList<String> pics = new ArrayList<>();
        ArrayList<String> costPrices = new ArrayList<>();
        ArrayList<String> sellPrices = new ArrayList<>();
        ArrayList<String> vipPrices = new ArrayList<>();
        ArrayList<String> units = new ArrayList<>();
        // Flattens specs into parallel lists; for two specs a and b, names becomes ["a","b"] and
        // every other list also gets two entries in the same order.
        for (SpecInfo info : specs) {
            ids.add(info.getId());
            names.add(info.getName());
            contents.add(info.getContent());
            pics.add(info.getUrl());
            costPrices.add(info.getCostPrice());
            sellPrices.add(info.getSellPrice());
            vipPrices.add(info.getVipPrice());
            units.add(info.getUnit());
        }
        specIdJson = JsonConvert.toJson(ids);
        specNameJson = JsonConvert.toJson(names);
        specContentJson = JsonConvert.toJson(contents);
        specPicJson = JsonConvert.toJson(pics);
        specCostPriceJson = JsonConvert.toJson(costPrices);
        specSellPriceJson = JsonConvert.toJson(sellPrices);
        specVipPriceJson = JsonConvert.toJson(vipPrices);
        specUnitJson = JsonConvert.toJson(units);

        // Starts the asynchronous chain; the request itself is sent later, from the end of the
        // chain.
        checkBannerNeedUpload();
    }

    /**
     * Collects local paths for banners that have no url yet. When none are missing, it builds the
     * banner JSON at once and moves on to the details.
     */
    private void checkBannerNeedUpload() {
        ArrayList<String> urls = new ArrayList<>();
        for (PicDto pd : bannerPds) {
            if (StringUtils.isEmpty(pd.getUrl())) {
                urls.add(pd.getPath());
            }
        }
        if (urls.size() > 0) {
            uploadType = 1;
            imageUploadUtil.startUpload(urls);
        } else {
            parseBannerJson();
            checkDetailNeedUpload();
        }
    }

    /**
     * Runs only once every banner has a url, either from the start or filled in by the upload
     * listener, so the JSON keeps the on-screen order.
     */
    private void parseBannerJson() {
        ArrayList<String> urls = new ArrayList<>();
        for (PicDto pd : bannerPds) {
            urls.add(pd.getUrl());
        }
        bannerPicJson = JsonConvert.toJson(urls);
    }

    /**
     * This is the second step of the chain. It either uploads the missing detail pictures or goes
     * straight to the request.
     */
    private void checkDetailNeedUpload() {
        ArrayList<String> urls = new ArrayList<>();
        for (PicDto pd : detailPds) {
            if (StringUtils.isEmpty(pd.getUrl())) {
                urls.add(pd.getPath());
            }
        }
        if (urls.size() > 0) {
            uploadType = 2;
            imageUploadUtil.startUpload(urls);
        } else {
            parseDetailJson();
            toRequestNetTask();
        }
    }

    /**
     * Like parseBannerJson, it expects every detail entry to have a url by this point.
     */
    private void parseDetailJson() {
        ArrayList<String> urls = new ArrayList<>();
        for (PicDto pd : detailPds) {
            urls.add(pd.getUrl());
        }
        detailPicJson = JsonConvert.toJson(urls);
    }

    /**
     * An empty id sends a new listing with addI; otherwise editI updates the loaded one.
     */
    private void toRequestNetTask() {
        if (StringUtils.isEmpty(id)) {
            addI();
        } else {
            editI();
        }
    }

    /**
     * Snapshots the form without any validation. With neither box checked, the service type falls
     * to "2" through the last branch.
     */
    private void saveLocalDraft() {
        name = etName.getText().toString().trim();
        content = etContent.getText().toString().trim();
        if (cbShop.isChecked() && cbHome.isChecked()) {
            serviceType = "3";
        } else if (cbShop.isChecked()) {
            serviceType = "1";
        } else {
            serviceType = "2";
        }
        serviceFee = etFee.getText().toString().trim();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> contents = new ArrayList<>();
        ArrayList<String> pics = new ArrayList<>();
        ArrayList<String> costPrices = new ArrayList<>();
        ArrayList<String> sellPrices = new ArrayList<>();
        ArrayList<String> vipPrices = new ArrayList<>();
        ArrayList<String> units = new ArrayList<>();
        for (SpecInfo info : specs) {
            ids.add(info.getId());
            names.add(info.getName());
            contents.add(info.getContent());
            pics.add(info.getUrl());
            costPrices.add(info.getCostPrice());
            sellPrices.add(info.getSellPrice());
            vipPrices.add(info.getVipPrice());
            units.add(info.getUnit());
        }
        // Picture lists are stored from each entry's getPath value.
        ArrayList<String> bannerList = new ArrayList<>();
        for (PicDto pd : bannerPds) {
            bannerList.add(pd.getPath());
        }
        ArrayList<String> detailList = new ArrayList<>();
        for (PicDto pd : detailPds) {
            detailList.add(pd.getPath());
        }
        ProjectInfo info = new ProjectInfo(name, content, videoId, videoCover, _1sort, _2sort, _3sort, serviceType,
                serviceFee, startTime, endTime, days, bannerList, detailList, ids, names, contents, sellPrices, costPrices,
                vipPrices, units, pics, sortName);
        String s = JsonConvert.toJson(info);
        // Overwrites any earlier draft, so only the latest unfinished form is kept.
        SPUtils.getInstance().put("project_draft", s);
    }

    /**
     * 服务分类列表
     */
    private void sortGetI() {
        netWorker.projectSortGet(new JsonCallback<BaseModel<ListModel<FirstSort>>>() {

            @Override
            public void onStart(Request<BaseModel<ListModel<FirstSort>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<FirstSort>>> response) {
                // Caches the list so later taps skip the request, then opens the popup straight
                // away.
                sorts = response.body().getInfor().getListItems();
                showSortPop();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * 获取服务信息
     */
    private void projectGetI() {
        // Loads the listing identified by id with the user's token; the spinner covers the
        // request.
        netWorker.projectInfoGet(getToken(), id, new JsonCallback<BaseModel<ProjectInfo>>() {

            @Override
            public void onStart(Request<BaseModel<ProjectInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ProjectInfo>> response) {
                // The server copy becomes projectInfo, which editI later reads for its id.
                projectInfo = response.body().getInfor();
                initUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Sends all collected fields plus the three category ids; no spec ids are sent for a new
     * listing.
     */
    private void addI() {
        netWorker.projectAdd(getToken(), _1sort, _2sort, _3sort, name, content, videoId, videoCover,
                bannerPicJson, detailPicJson, serviceType, serviceFee, specNameJson, specContentJson,
                specPicJson, specSellPriceJson, specCostPriceJson, specVipPriceJson, specUnitJson,
                startTime, endTime, dayJson, new JsonCallback<BaseModel<Void>>() {

                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("发布成功");
                        // Switched off before the delayed finish so finish() does not save the
                        // just-published form as a draft.
                        draftSave = false;
                        // Closing is delayed by 1000 ms so the success toast is seen before the
                        // screen goes away.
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

    private void editI() {
        // The category ids are not sent here, so the placeholder values set in afterCreated only
        // serve checkNext. The spec ids tie edited specs to existing ones.
        netWorker.projectEdit(getToken(), projectInfo.getId(), name, content, videoId, videoCover,
                bannerPicJson, detailPicJson, serviceType, serviceFee, specIdJson, specNameJson, specContentJson,
                specPicJson, specSellPriceJson, specCostPriceJson, specVipPriceJson, specUnitJson,
                startTime, endTime, dayJson, new JsonCallback<BaseModel<Void>>() {

                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("编辑成功");
                        // Unlike addI, there is no draft flag to reset, since draftSave stays
                        // false in edit mode.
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
