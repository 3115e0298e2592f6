/*
 * Lets a seller create a new goods listing or edit an existing one: name, three-level category,
 * description, an optional video, up to nine carousel and nine detail pictures, a self-pickup
 * flag, a freight fee and a list of specs. With no "id" extra it runs in create mode, restores any
 * locally stored draft and writes the form back as a draft whenever it finishes; with an id it
 * loads the goods from the server and locks the category. Tapping the right title button starts a
 * chain: checkNext validates and serializes the specs, checkBannerNeedUpload and then
 * checkDetailNeedUpload upload any pictures that only have a local path, and toRequestNetTask
 * finally sends the add or edit request. The shared uploadType field tells the single upload
 * callback which picture list the returned URLs belong to, so the carousel upload always completes
 * before the detail upload starts.
 */
package com.brarano.ui.costco.shop;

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

public class GoodsEditActivity extends YjhActivity {

    /**
     * Upper bound for each picture list; the add button hides at this count, and the picker's
     * selection limit is this value minus what is already in the list.
     */
    private final static int MAX_PIC_COUNT = 9;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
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
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.et_ship)
    EditText etShip;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_video_remove)
    ImageView vVideoRemove;
    @BindView(R.id.v_video_play)
    ImageView vVideoPlay;

    /**
     * Carousel pictures in display order; each entry mirrors one child of llBanner, and an entry
     * with an empty URL still needs uploading.
     */
    private ArrayList<PicDto> bannerPds = new ArrayList<>();
    /**
     * Detail pictures in display order, mirroring the children of llPic in the same way bannerPds
     * mirrors llBanner.
     */
    private ArrayList<PicDto> detailPds = new ArrayList<>();
    /**
     * Specs in display order; the chip at index i in fl edits or removes specs[i].
     */
    private ArrayList<SpecInfo> specs = new ArrayList<>();
    /**
     * Which picker used the shared request code 188: 1 for carousel pictures, 2 for detail
     * pictures.
     */
    private int click;
    private SortPickPop sortPop;
    private GoodsInfo goodsInfo;
    /**
     * -1 while a new spec is being added, otherwise the index of the spec being edited when the
     * spec screen returns.
     */
    private int specIndex = -1;
    /**
     * True only in create mode; finish() saves the form as a draft while it is set, and a
     * successful publish clears it.
     */
    private boolean draftSave = false;
    /**
     * Form values captured by checkNext (and saveLocalDraft) and read later by the request
     * methods, after any asynchronous uploads have finished.
     */
    private String id, _1sort, _2sort, _3sort, sortName, name, videoId, videoCover, content, bannerPicJson, detailPicJson, specIdJson, specNameJson, specContentJson, specPicJson, specSellPriceJson, specCostPriceJson, specVipPriceJson, specOverageJson, selfPick, shipFee;
    private AliyunVodCompose mCompose;

    private ImageUploadUtil imageUploadUtil;
    /**
     * 1 while carousel pictures are uploading, 2 while detail pictures are; read by the upload
     * callback to route the returned URLs.
     */
    private int uploadType;
    /**
     * Category tree, fetched on the first tap of the category field and reused afterwards.
     */
    private ArrayList<FirstSort> sorts;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_edit;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        // No id means create mode: a draft stored under goods_draft, if one can be read, prefills
        // the form.
        if (StringUtils.isEmpty(id)) {
            draftSave = true;
            tvTitle.setText("发布商品");
            goodsInfo = JsonConvert.fromJson(SPUtils.getInstance().getString("goods_draft"), GoodsInfo.class);
            if (goodsInfo == null) {
                // Nothing restored, so only the trailing add-spec chip is drawn.
                setSpecData();
            } else {
                _1sort = goodsInfo.getFirst_category_id();
                _2sort = goodsInfo.getSecond_category_id();
                _3sort = goodsInfo.getThird_category_id();
                sortName = goodsInfo.getSort_name();
                tvType.setText(sortName);
                initUI();
                // The stored draft is cleared once loaded; finish() writes a fresh one from the
                // current form.
                SPUtils.getInstance().put("goods_draft", "");
            }
        } else {
            tvTitle.setText("编辑商品");
            // Edit mode gives the category ids non-empty values so checkNext's category check
            // passes; goodsEditI never sends them and the category picker is blocked.
            _1sort = "1";
            _2sort = "2";
            _3sort = "3";
            tvType.setText("分类不可编辑");
            goodsGetI();
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        BaseUtil.afterDot2(etShip);
        ivVideoCover.setRadius(5);
        // The compose object is handed to the image uploader and released in onDestroy.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String paths) {
                // paths arrives comma-joined; the URLs are handed out in order to the entries
                // still lacking one, so the upload must return them in the order the local paths
                // were sent. Example: carousel [A with URL, B without, C without] and paths
                // "u1,u2" give B=u1 and C=u2.
                String[] split = paths.split(",");
                LinkedList<String> strings = new LinkedList<>(Arrays.asList(split));
                // Carousel upload done: build its JSON, then move on to the detail pictures.
                // Detail upload done: build its JSON and send the request.
                if (uploadType == 1) {
                    for (PicDto p : bannerPds) {
                        if (StringUtils.isEmpty(p.getUrl())) {
                            p.setUrl(strings.removeFirst());
                        }
                    }
                    parseBannerJson();
                    checkDetailNeedUpload();
                } else if (uploadType == 2) {
                    for (PicDto p : detailPds) {
                        if (StringUtils.isEmpty(p.getUrl())) {
                            p.setUrl(strings.removeFirst());
                        }
                    }
                    parseDetailJson();
                    toRequestNetTask();
                }
            }
        },null);
        // Registered here for the video-uploaded event and unregistered in onDestroy.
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
        // Stops any playing preview when the screen leaves the foreground.
        JzVd.releaseAllVideos();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the picture selector's cache directory unless a stored draft still refers to its
        // files, then releases the uploader and compose object set up in afterCreated.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("goods_draft"))) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
        imageUploadUtil.onDestroy();
        mCompose.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The video player gets back presses first; the activity only closes when the player
        // reports nothing to handle.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and spec edits leave the form unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 0x1:
                SpecInfo specInfo = (SpecInfo) data.getSerializableExtra("info");
                // Editing copies the fields into the existing SpecInfo instead of replacing it, so
                // its id, which goodsEditI sends back in specIdJson, is kept.
                if (specIndex == -1) {
                    specs.add(specInfo);
                } else {
                    SpecInfo specInfo1 = specs.get(specIndex);
                    specInfo1.setName(specInfo.getName());
                    specInfo1.setContent(specInfo.getContent());
                    specInfo1.setUrl(specInfo.getUrl());
                    specInfo1.setCostPrice(specInfo.getCostPrice());
                    specInfo1.setSellPrice(specInfo.getSellPrice());
                    specInfo1.setVipPrice(specInfo.getVipPrice());
                    specInfo1.setOverage(specInfo.getOverage());
                }
                setSpecData();
                // The scroll to the bottom is posted so it runs after the rebuilt chips are laid
                // out.
                sv.post(new Runnable() {
                    @Override
                    public void run() {
                        sv.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            // Both pickers use request code 188; click decides which list receives the compressed
            // images, each as a local path with no URL yet.
            case 188: {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result == null || result.size() <= 0) break;
                switch (click) {
                    case 1:
                        for (LocalMedia media : result) {
                            addBannerPic(new PicDto(media.getCompressPath(), null));
                        }
                        break;
                    case 2:
                        for (LocalMedia media : result) {
                            addDetailPic(new PicDto(media.getCompressPath(), null));
                        }
                        break;
                }
            }
            break;
        }
    }

    @Override
    public void finish() {
        // Every exit in create mode, including the title's back button, stores the current form
        // unless a publish has just succeeded.
        if (draftSave) {
            saveLocalDraft();
        }
        super.finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.v_banner_add, R.id.v_pic_add, R.id.iv_video_cover, R.id.v_video_remove, R.id.tv_type})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                checkNext();
                break;
            case R.id.iv_video_cover:
                // Without a video, recording opens another screen and the result arrives through
                // onMessageEvent; with one, the video plays full screen.
                if (StringUtils.isEmpty(videoId)) {
                    ActivityUtils.startActivity(VideoRecordActivity.class);
                } else {
                    JzStd.startFullscreen(GoodsEditActivity.this, JzStd.class, videoId, "");
                }
                break;
            case R.id.tv_type:
                // The category is only pickable in create mode; the tree is fetched on first use,
                // and sortGetI opens the popup once it arrives.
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
            case R.id.v_banner_add:
                click = 1;
                // The picker allows only as many images as still fit: with 6 carousel pictures, up
                // to 3 more can be chosen.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(MAX_PIC_COUNT - bannerPds.size())
                        .minSelectNum(1)
                        .selectionMode(2)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.v_pic_add:
                click = 2;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(MAX_PIC_COUNT - detailPds.size())
                        .minSelectNum(1)
                        .selectionMode(2)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.v_video_remove:
                // Clearing the video empties both fields, so the next submit sends the cleared
                // values.
                videoId = null;
                videoCover = null;
                ivVideoCover.setImageBitmap(null);
                vVideoRemove.setVisibility(View.INVISIBLE);
                vVideoPlay.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Runs on the main thread, so the cover view is updated directly; the uploaded video's id
        // and cover replace any previous video.
        switch (event.getType()) {
            case VIDEO_UPLOADED:
                VideoUploadResult data = (VideoUploadResult) event.getObject();
                videoId = data.getId();
                videoCover = data.getCover();
                ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideoCover);
                vVideoRemove.setVisibility(View.VISIBLE);
                vVideoPlay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the form from goodsInfo, used both for a restored draft and for goods loaded from the
     * server.
     */
    private void initUI() {
        etName.setText(goodsInfo.getTitle());
        etContent.setText(goodsInfo.getDescription());
        videoId = goodsInfo.getAli_video_id();
        videoCover = goodsInfo.getCover();
        if (!StringUtils.isEmpty(videoId)) {
            ImageWorker.loadPic(GoodsEditActivity.this, videoCover, R.mipmap.default_image, ivVideoCover);
            vVideoRemove.setVisibility(View.VISIBLE);
            vVideoPlay.setVisibility(View.VISIBLE);
        }

        // Stored pictures come in as URL-only entries, so the upload steps skip them on submit; a
        // draft holds local paths, which are uploaded on submit.
        if (goodsInfo.getImages() != null) {
            for (String s : goodsInfo.getImages()) {
                PicDto dto = draftSave ? new PicDto(s, null) : new PicDto(null, s);
                addBannerPic(dto);
            }
        }

        if (goodsInfo.getDetail_images() != null) {
            for (String s : goodsInfo.getDetail_images()) {
                PicDto dto = draftSave ? new PicDto(s, null) : new PicDto(null, s);
                addDetailPic(dto);
            }
        }

        // Only "1" checks the self-pickup box, the same value checkNext sends for a checked box.
        if ("1".equals(goodsInfo.getIs_self_pick())) {
            box.setChecked(true);
        } else {
            box.setChecked(false);
        }

        etShip.setText(goodsInfo.getFreight_price());

        // Cleared first so loading again doesn't duplicate specs.
        specs.clear();
        if (goodsInfo.getSku_ids() != null) {
            // The sku lists are parallel: index i of every list describes one spec, and the size
            // of sku_ids sets the count, so every other list must be at least that long.
            for (int i = 0, size = goodsInfo.getSku_ids().size(); i < size; i++) {
                SpecInfo s = new SpecInfo(goodsInfo.getSku_ids().get(i), goodsInfo.getSku_titles().get(i), goodsInfo.getSpu_contents().get(i),
                        goodsInfo.getSku_image_urls().get(i), goodsInfo.getSku_cost_prices().get(i), goodsInfo.getSku_prices().get(i),
                        goodsInfo.getSku_plus_prices().get(i), null, goodsInfo.getSku_stock_nums().get(i));
                specs.add(s);
            }
        }
        setSpecData();
    }

    private void showSortPop() {
        // The popup is built once and reused; its listener stores the three chosen ids and a
        // display name joined with dashes, such as "A-B-C".
        if (sortPop == null) {
            sortPop = new SortPickPop(this, sorts);
            sortPop.setOnTypeSelectedListener(new SortPickPop.OnTypeSelectedListener() {
                @Override
                public void onTypeSelected(TypeModel one, TypeModel two, TypeModel three) {
                    _1sort = one.getId();
                    _2sort = two.getId();
                    _3sort = three.getId();
                    sortName = one.getName() + "-" + two.getName() + "-" + three.getName();
                    tvType.setText(sortName);
                }
            });
        }
        sortPop.showPop();
    }

    /**
     * Adds a picture entry and its view together, keeping bannerPds and llBanner's children in the
     * same order.
     */
    private void addBannerPic(PicDto dto) {
        bannerPds.add(dto);
        PicHolder holder = initPicView(dto);
        llBanner.addView(holder.root);
        // The entry is stored on the views as a tag so the handlers look up its current index at
        // click time, after other pictures may have been removed.
        holder.iv.setTag(R.id.TAG_VIEW, dto);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto dto = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = bannerPds.indexOf(dto);
                showLargePic(bannerPds, index);
            }
        });
        holder.remove.setTag(R.id.TAG_VIEW, dto);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto dto = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = bannerPds.indexOf(dto);
                // The index is taken before the entry is removed; this relies on view positions
                // matching list positions.
                llBanner.removeViewAt(index);
                bannerPds.remove(dto);
                checkBannerMax();
            }
        });
        // Hides the add button once nine pictures are present, and shows it again after a removal.
        checkBannerMax();
    }

    /**
     * Same as addBannerPic, but for detailPds, llPic and vPicAdd.
     */
    private void addDetailPic(PicDto dto) {
        detailPds.add(dto);
        PicHolder holder = initPicView(dto);
        llPic.addView(holder.root);
        holder.iv.setTag(R.id.TAG_VIEW, dto);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto dto = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = detailPds.indexOf(dto);
                showLargePic(detailPds, index);
            }
        });
        holder.remove.setTag(R.id.TAG_VIEW, dto);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicDto dto = (PicDto) v.getTag(R.id.TAG_VIEW);
                int index = detailPds.indexOf(dto);
                llPic.removeViewAt(index);
                detailPds.remove(dto);
                checkDetailMax();
            }
        });
        checkDetailMax();
    }

    /**
     * Inflates one thumbnail; a local path wins over the URL, so a just-picked image is shown from
     * disk.
     */
    private PicHolder initPicView(PicDto dto) {
        View pic = LayoutInflater.from(this).inflate(R.layout.item_costco_item_edit_pic, null);
        PicHolder holder = new PicHolder(pic);
        if (StringUtils.isEmpty(dto.getPath())) {
            ImageWorker.loadPic(this, dto.getUrl(), R.mipmap.default_image, holder.iv);
        } else {
            ImageWorker.loadPic(this, dto.getPath(), R.mipmap.default_image, holder.iv);
        }
        return holder;
    }

    /**
     * Builds preview entries for the whole list, each from its path or else its URL, and opens the
     * preview at the tapped index.
     */
    private void showLargePic(ArrayList<PicDto> data, int index) {
        List<LocalMedia> media = new ArrayList<>();
        for (PicDto dto : data) {
            LocalMedia localMedia;
            if (StringUtils.isEmpty(dto.getPath())) {
                localMedia = new LocalMedia(dto.getUrl(), 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(dto.getUrl()));
            } else {
                localMedia = new LocalMedia(dto.getPath(), 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(dto.getPath()));
            }
            media.add(localMedia);
        }
        PictureSelector.create(this).themeStyle(R.style.picture_white_style).openExternalPreview(index, media);
    }

    private void checkBannerMax() {
        // With 8 pictures the add button shows; at 9 it is removed from the layout.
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
     * Redraws all spec chips, each tagged with its index, followed by one add chip whose delete
     * icon is hidden.
     */
    private void setSpecData() {
        fl.removeAllViews();
        for (int i = 0; i < specs.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_costco_edit_spec, null);
            TextView tv = v.findViewById(R.id.tv);
            ImageView iv = v.findViewById(R.id.iv);
            tv.setText(specs.get(i).getName());
            // Index tags go stale after a removal, which is why removing a spec rebuilds every
            // chip.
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
                public void onClick(View view) {
                    int index = (int) view.getTag(R.id.TAG_VIEW);
                    specs.remove(index);
                    setSpecData();
                }
            });
            fl.addView(v);
        }
        View v = LayoutInflater.from(this).inflate(R.layout.item_costco_edit_spec, null);
        TextView tv = v.findViewById(R.id.tv);
        ImageView iv = v.findViewById(R.id.iv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells onActivityResult to append the returned spec instead of updating one.
                specIndex = -1;
                toEditSpec(null);
            }
        });
        iv.setVisibility(View.GONE);
        fl.addView(v);
    }

    /**
     * Opens the spec editor with the spec to edit, or null for a new one; the result comes back
     * under request code 0x1.
     */
    private void toEditSpec(SpecInfo info) {
        Intent intent = new Intent(GoodsEditActivity.this, GoodsSpecActivity.class);
        intent.putExtra("info", info);
        startActivityForResult(intent, 0x1);
    }

    /**
     * Validates in a fixed order and stops at the first missing value with a toast: name,
     * category, description, carousel pictures, detail pictures, freight, then at least one spec.
     */
    private void checkNext() {
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入名称");
            return;
        }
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
        // Self-pickup is sent as "1" when checked and "0" otherwise.
        selfPick = box.isChecked() ? "1" : "0";
        shipFee = etShip.getText().toString().trim();
        if (StringUtils.isEmpty(shipFee)) {
            ToastUtils.showShort("请设置运费");
            return;
        }
        if (specs.size() == 0) {
            ToastUtils.showShort("请设置规格");
            return;
        }

        // Spec fields are split into parallel lists so that index i of every JSON array describes
        // specs[i].
        ArrayList<String> specIds = new ArrayList<>();
        ArrayList<String> specNames = new ArrayList<>();
        ArrayList<String> specContents = new ArrayList<>();
        ArrayList<String> specPics = new ArrayList<>();
        ArrayList<String> specCostPrices = new ArrayList<>();
        ArrayList<String> specSellPrices = new ArrayList<>();
        ArrayList<String> specVipPrices = new ArrayList<>();
        ArrayList<String> specOverages = new ArrayList<>();
        for (SpecInfo specInfo : specs) {
            specIds.add(specInfo.getId());
            specNames.add(specInfo.getName());
            specContents.add(specInfo.getContent());
            specPics.add(specInfo.getUrl());
            specCostPrices.add(specInfo.getCostPrice());
            specSellPrices.add(specInfo.getSellPrice());
            specVipPrices.add(specInfo.getVipPrice());
            specOverages.add(specInfo.getOverage());
        }
        specIdJson = JsonConvert.toJson(specIds);
        specNameJson = JsonConvert.toJson(specNames);
        specContentJson = JsonConvert.toJson(specContents);
        specPicJson = JsonConvert.toJson(specPics);
        specCostPriceJson = JsonConvert.toJson(specCostPrices);
        specSellPriceJson = JsonConvert.toJson(specSellPrices);
        specVipPriceJson = JsonConvert.toJson(specVipPrices);
        specOverageJson = JsonConvert.toJson(specOverages);
        // Starts the upload chain, which ends in the add or edit request.
        checkBannerNeedUpload();
    }

    /**
     * Collects local paths of entries without a URL; if there are any, uploads them and continues
     * in the upload callback, otherwise goes straight to the detail step.
     */
    private void checkBannerNeedUpload() {
        ArrayList<String> strs = new ArrayList<>();
        for (PicDto p : bannerPds) {
            if (StringUtils.isEmpty(p.getUrl())) {
                strs.add(p.getPath());
            }
        }
        if (strs.size() > 0) {
            // Set before startUpload so the callback routes the URLs to bannerPds.
            uploadType = 1;
            imageUploadUtil.startUpload(strs);
        } else {
            parseBannerJson();
            checkDetailNeedUpload();
        }
    }

    /**
     * Called once every carousel entry has been given a URL; the JSON keeps display order.
     */
    private void parseBannerJson() {
        ArrayList<String> picUrls = new ArrayList<>();
        for (PicDto p : bannerPds) {
            picUrls.add(p.getUrl());
        }
        bannerPicJson = JsonConvert.toJson(picUrls);
    }

    /**
     * Second step of the chain, reached from the upload callback or directly from
     * checkBannerNeedUpload; uses uploadType 2 and then sends the request.
     */
    private void checkDetailNeedUpload() {
        ArrayList<String> strs = new ArrayList<>();
        for (PicDto p : detailPds) {
            if (StringUtils.isEmpty(p.getUrl())) {
                strs.add(p.getPath());
            }
        }
        if (strs.size() > 0) {
            uploadType = 2;
            imageUploadUtil.startUpload(strs);
        } else {
            parseDetailJson();
            toRequestNetTask();
        }
    }

    private void parseDetailJson() {
        ArrayList<String> picUrls = new ArrayList<>();
        for (PicDto p : detailPds) {
            picUrls.add(p.getUrl());
        }
        detailPicJson = JsonConvert.toJson(picUrls);
    }

    /**
     * No id means add, otherwise edit.
     */
    private void toRequestNetTask() {
        if (StringUtils.isEmpty(id)) {
            goodsAddI();
        } else {
            goodsEditI();
        }
    }

    /**
     * Captures the form without validation, so a draft may be partly filled; pictures are kept by
     * local path and specs as parallel lists, and the whole GoodsInfo is stored as JSON under
     * goods_draft for afterCreated to read back.
     */
    private void saveLocalDraft() {
        name = etName.getText().toString().trim();
        content = etContent.getText().toString().trim();
        selfPick = box.isChecked() ? "1" : "0";
        shipFee = etShip.getText().toString().trim();

        ArrayList<String> specIds = new ArrayList<>();
        ArrayList<String> specNames = new ArrayList<>();
        ArrayList<String> specContents = new ArrayList<>();
        ArrayList<String> specPics = new ArrayList<>();
        ArrayList<String> specCostPrices = new ArrayList<>();
        ArrayList<String> specSellPrices = new ArrayList<>();
        ArrayList<String> specVipPrices = new ArrayList<>();
        ArrayList<String> specOverages = new ArrayList<>();
        for (SpecInfo specInfo : specs) {
            specIds.add(specInfo.getId());
            specNames.add(specInfo.getName());
            specContents.add(specInfo.getContent());
            specPics.add(specInfo.getUrl());
            specCostPrices.add(specInfo.getCostPrice());
            specSellPrices.add(specInfo.getSellPrice());
            specVipPrices.add(specInfo.getVipPrice());
            specOverages.add(specInfo.getOverage());
        }

        ArrayList<String> bannerPicPaths = new ArrayList<>();
        for (PicDto dto : bannerPds) {
            bannerPicPaths.add(dto.getPath());
        }

        ArrayList<String> detailPicPaths = new ArrayList<>();
        for (PicDto dto : detailPds) {
            detailPicPaths.add(dto.getPath());
        }

        GoodsInfo draftInfo = new GoodsInfo(name, shipFee, content, videoId, videoCover, _1sort, _2sort,
                _3sort, selfPick, bannerPicPaths, detailPicPaths, specIds, specNames,
                specContents, specSellPrices, specCostPrices, specVipPrices, specOverages, specPics, sortName);

        String s = JsonConvert.toJson(draftInfo);
        SPUtils.getInstance().put("goods_draft", s);
    }


    /**
     * Loads the goods for edit mode and fills the form; the progress bar shows for the length of
     * the request.
     */
    private void goodsGetI() {
        netWorker.goodsInfoGet(getToken(), id, new JsonCallback<BaseModel<GoodsInfo>>() {
            @Override
            public void onStart(Request<BaseModel<GoodsInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<GoodsInfo>> response) {
                goodsInfo = response.body().getInfor();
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
     * Caches the category tree in sorts, so later taps skip the request, then opens the popup.
     */
    private void sortGetI() {
        netWorker.goodsSortGet(new JsonCallback<BaseModel<ListModel<FirstSort>>>() {
            @Override
            public void onStart(Request<BaseModel<ListModel<FirstSort>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<FirstSort>>> response) {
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
     * Create request; it sends the three category ids but no spec ids.
     */
    private void goodsAddI() {
        netWorker.goodsAdd(getToken(), _1sort, _2sort, _3sort, name, content, videoId, videoCover,
                bannerPicJson, detailPicJson, selfPick, shipFee, specNameJson, specContentJson, specPicJson, specSellPriceJson,
                specCostPriceJson, specVipPriceJson, specOverageJson, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("发布成功");
                        // Cleared before finishing so the published goods are not saved back as a
                        // draft.
                        draftSave = false;
                        // The screen closes one second after the success toast.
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

    /**
     * Edit request keyed by the loaded goods' id; it sends spec ids and no category ids.
     */
    private void goodsEditI() {
        netWorker.goodsEdit(getToken(), goodsInfo.getId(), name, content, videoId, videoCover,
                bannerPicJson, detailPicJson, selfPick, shipFee, specIdJson, specNameJson, specContentJson,
                specPicJson, specSellPriceJson, specCostPriceJson, specVipPriceJson, specOverageJson, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("编辑成功");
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


    /**
     * Holds one thumbnail's root, image and remove button, and gives the image rounded corners of
     * radius 5.
     */
    private class PicHolder {
        View root;
        CornerImageView iv;
        View remove;

        public PicHolder(View pic) {
            root = pic;
            iv = root.findViewById(R.id.iv_pic);
            remove = root.findViewById(R.id.v_pic_remove);
            iv.setRadius(5);
        }
    }
}
