/*
 * Collects a post's text, a tag, a location, up to seven photos and an optional video, then
 * submits it. afterCreated wires the photo grid adapter, the upload helper and the EventBus
 * subscription, and loads the tag list from the server. Location and video results come back as
 * EventBus events, not activity results; photos come back through onActivityResult. clickOk checks
 * the inputs, uploads the compressed photos first when any are picked, and only then calls addI.
 * The photo list ms is shared by reference with BlogAddAdapter, so removals made in the grid are
 * seen here.
 */
package com.brarano.ui.blog;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.LocDto;
import com.brarano.model.TypeModel;
import com.brarano.model.VideoUploadResult;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.LocationPickActivity;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.EventModel;
import com.brarano.util.ImageUploadUtil;
import com.brarano.widget.FlowLayout;
import com.brarano.widget.NoScrollGridView;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.ActivityUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogAddActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    /**
     * Tag list from blogTypeI; it stays null until that request succeeds, and its indexes match
     * those of tvs.
     */
    private ArrayList<TypeModel> types;
    private ArrayList<TextView> tvs = new ArrayList<>();
    /**
     * The tag chosen in the flow layout; clickOk refuses to submit while it is null.
     */
    private TypeModel typeModel;
    private LocDto locDto;
    private BlogAddAdapter adapter;
    /**
     * The same list object is handed to the adapter, so edits made in either place affect both.
     */
    private List<LocalMedia> ms = new ArrayList<>();
    private AliyunVodCompose mCompose;
    /**
     * Set by clickOk and read later by addI, which may run after an asynchronous upload.
     */
    private String content;
    /**
     * JSON of the uploaded picture references, filled either by the upload callback or, when there
     * are no photos, from the empty list.
     */
    private String pics;
    private ImageUploadUtil imageUploadUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_add;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("发布内容");
        adapter = new BlogAddAdapter(this);
        adapter.setMs(ms);
        gv.setAdapter(adapter);
        // The composer is initialised with the application context and passed to ImageUploadUtil;
        // onDestroy releases it.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String picsStr) {
                // The helper reports results as one comma-joined string, so "a,b" becomes
                // {"a","b"} before serialising; submission starts only after this callback fires.
                String[] split = picsStr.split(",");
                pics = JsonConvert.toJson(split);
                addI();
            }
        }, null);

        blogTypeI();
        // Registration must stay paired with the unregister in onDestroy, or events would reach a
        // destroyed activity.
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
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        PictureFileUtils.deleteCacheDirFile(this);
        // The upload helper, which was given mCompose, is torn down before the composer is
        // released.
        imageUploadUtil.onDestroy();
        mCompose.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // 188 is the request code that checkCamera passes to forResult.
            case 188:
                // The picker returns a new list, so it is handed to the adapter again to keep the
                // shared reference in step.
                ms = PictureSelector.obtainMultipleResult(data);
                if (adapter != null) {
                    adapter.setMs(ms);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.v_next, R.id.tv_place})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_next:
                clickOk();
                break;
            case R.id.tv_place:
                // The chosen place arrives later as a LOCATION_SELECTED event, handled in
                // onMessageEvent.
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case VIDEO_UPLOADED:
                // A null payload would make the adapter clear the video, as its remove button
                // does.
                VideoUploadResult result = (VideoUploadResult) eventModel.getObject();
                adapter.setVideo(result);
                break;
            case LOCATION_SELECTED:
                locDto = (LocDto) eventModel.getObject();
                tvPlace.setText(locDto.getName());
                break;
        }
    }

    /**
     * Called from the grid's add cell; both permission groups must be granted before the picker
     * opens.
     */
    public void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        PermissionUtils permissionUtils = PermissionUtils.permission("CAMERA", "STORAGE");
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The current ms is passed in as the preselection, so reopening the picker edits
                // the existing choice rather than starting empty.
                PictureSelector.create(BlogAddActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)// 主题样式设置
                        .maxSelectNum(7)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(2)// 多选
                        .selectionMedia(ms)
                        .previewImage(false)// 是否可预览图片
                        .isGif(false)// 是否显示gif图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .forResult(188);//结果回调onActivityResult code
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("需要拍照权限才可使用");
            }
        });
        permissionUtils.request();
    }

    /**
     * Rebuilds one chip per tag; it clears the old views and tvs first, so calling it again does
     * not duplicate chips.
     */
    private void setChannel() {
        fl.removeAllViews();
        tvs.clear();
        for (int i = 0; i < types.size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_pop_spec, null);
            TextView tv = (TextView) itemView.findViewById(R.id.tv);
            tv.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_gray_15);
            tv.setText(types.get(i).getName());
            // The index is stored on the view so the shared click logic can find the matching
            // entry in types and tvs.
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    refreshSelected(index);
                }
            });
            fl.addView(itemView);
            tvs.add(tv);
        }
    }

    /**
     * Resets every chip to the unselected look, then highlights only the tapped one; this gives
     * single selection.
     */
    private void refreshSelected(int index) {
        for (int i = 0; i < types.size(); i++) {
            TextView tv = tvs.get(i);
            tv.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_gray_15);
        }
        tvs.get(index).setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        tvs.get(index).setBackgroundResource(R.drawable.stroke_red_15);
        typeModel = types.get(index);
    }

    private void clickOk() {
        // Checks run in the order text, tag, location, and the first missing one stops with a
        // toast.
        content = et.getText().toString().trim();
        if (StringUtils.isEmpty(content)){
            ToastUtils.showShort("请填写内容");
            return;
        }
        if (typeModel == null){
            ToastUtils.showShort("请选择标签");
            return;
        }
        if (locDto == null){
            ToastUtils.showShort("请选择位置");
            return;
        }
        // With photos, submission is deferred to the upload callback, which calls addI. Each
        // entry's compressed path is used, since the picker was set to compress.
        if (ms.size() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia m : ms) {
                paths.add(m.getCompressPath());
            }
            imageUploadUtil.startUpload(paths);
        } else {
            // With no photos, an empty list is serialised so the request still carries a pics
            // value.
            pics = JsonConvert.toJson(ms);
            addI();
        }
    }

    private void blogTypeI() {
        netWorker.blogType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                // types is only set here, so chips appear only after a successful response.
                types = response.body().getInfor();
                setChannel();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Relies on clickOk having checked that typeModel and locDto are non-null; the video id and
     * cover are read from the adapter and are empty strings when no video was attached.
     */
    private void addI() {
        netWorker.blogAdd(getToken(), typeModel.getId(),locDto.getProvince(), locDto.getCity(),locDto.getDistrict(),locDto.getName(), content, adapter.videoId, adapter.videoCover, "0",pics, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("发布成功");
                // The screen closes one second after the success toast rather than at once.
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
