/*
 * Lets a user rate an ordered item from one to five stars, write text and attach up to five
 * images, then submits the review. The Comment taken from the launching intent supplies the cover,
 * title, spec, order id and SKU id. Star taps set star, the picture selector fills ms, and
 * refreshPic rebuilds the thumbnails from ms. Publishing runs checkNext, which checks text and
 * rating and then either uploads the compressed images through ImageUploadUtil or calls addI
 * directly; the uploader's finish callback fills pics and then calls addI. addI posts to the shop
 * or the service endpoint according to getFrom and closes the screen one second after success.
 */
package com.brarano.ui.order;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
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
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ComposeFactory;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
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

import org.greenrobot.eventbus.EventBus;

public class OrderCommentAddActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.v_pic_add)
    ImageView vPicAdd;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    /**
     * Read once in afterCreated; every later step calls its getters without a null check.
     */
    private Comment comment;
    private ImageUploadUtil imageUploadUtil;
    /**
     * Currently chosen images. Each picker result replaces it, it is passed back to the picker as
     * the preselection, and the remove buttons shrink it. Its size decides the add button's
     * visibility and whether checkNext uploads.
     */
    private List<LocalMedia> ms = new ArrayList<>();
    /**
     * Initialised here with the application context, handed to ImageUploadUtil and released in
     * onDestroy.
     */
    private AliyunVodCompose mCompose;

    /**
     * One of "1" to "5", set by the star taps; null until a star is tapped, which checkNext
     * rejects.
     */
    private String star;

    private String content;

    /**
     * JSON array text sent as the review's images: either the uploaded URLs or the serialised
     * empty ms.
     */
    private String pics;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment_add;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // getSerializableExtra returns null when the extra is absent, and the getters below would
        // then throw.
        comment = (Comment) getIntent().getSerializableExtra("comment");
        tvTitle.setText("发表评价");
        tvRight.setText("发表");
        tvRight.setVisibility(View.VISIBLE);
        ivCover.setRadius(5);
        ImageWorker.loadPic(this, comment.getSkuImageUrl(), R.mipmap.default_image, ivCover);
        tvName.setText(comment.getSkuTitle());
        tvSpec.setText(comment.getSpuContent());

        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        // The uploader reports one comma-joined string of URLs, which is split and re-encoded as a
        // JSON array before submitting, so "a,b" becomes a two-element array.
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String url) {
                String[] urls = url.split(",");
                pics = JsonConvert.toJson(urls);
                addI();
            }
        }, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The uploader's lifecycle calls are forwarded so it follows the activity's resume, pause
        // and destroy.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the picker's cache of compressed files, which are the paths shown and uploaded,
        // before releasing the uploader and the compose instance.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves ms and the thumbnails unchanged.
        if (resultCode != RESULT_OK) return;

        // 188: request code used when opening the picture selector
        if (requestCode == 188) {
            // The result replaces ms instead of being appended to it.
            ms = PictureSelector.obtainMultipleResult(data);
            if (ms != null && ms.size() > 0) {
                refreshPic();
            }
        }
    }

    /**
     * A star tap fills that star and every lower one and empties the rest. For example, tapping
     * star 3 gives filled, filled, filled, empty, empty and sets star to "3".
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.v_pic_add, R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before the screen closes.
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_right:
                checkNext();
                break;

            case R.id.v_pic_add:
                checkCamera();
                break;
            case R.id.iv_star1:
                ivStar1.setImageResource(R.mipmap.comment_star_y);
                ivStar2.setImageResource(R.mipmap.comment_star_n);
                ivStar3.setImageResource(R.mipmap.comment_star_n);
                ivStar4.setImageResource(R.mipmap.comment_star_n);
                ivStar5.setImageResource(R.mipmap.comment_star_n);
                star = "1";
                break;
            case R.id.iv_star2:
                ivStar1.setImageResource(R.mipmap.comment_star_y);
                ivStar2.setImageResource(R.mipmap.comment_star_y);
                ivStar3.setImageResource(R.mipmap.comment_star_n);
                ivStar4.setImageResource(R.mipmap.comment_star_n);
                ivStar5.setImageResource(R.mipmap.comment_star_n);
                star = "2";
                break;
            case R.id.iv_star3:
                ivStar1.setImageResource(R.mipmap.comment_star_y);
                ivStar2.setImageResource(R.mipmap.comment_star_y);
                ivStar3.setImageResource(R.mipmap.comment_star_y);
                ivStar4.setImageResource(R.mipmap.comment_star_n);
                ivStar5.setImageResource(R.mipmap.comment_star_n);
                star = "3";
                break;
            case R.id.iv_star4:
                ivStar1.setImageResource(R.mipmap.comment_star_y);
                ivStar2.setImageResource(R.mipmap.comment_star_y);
                ivStar3.setImageResource(R.mipmap.comment_star_y);
                ivStar4.setImageResource(R.mipmap.comment_star_y);
                ivStar5.setImageResource(R.mipmap.comment_star_n);
                star = "4";
                break;
            case R.id.iv_star5:
                ivStar1.setImageResource(R.mipmap.comment_star_y);
                ivStar2.setImageResource(R.mipmap.comment_star_y);
                ivStar3.setImageResource(R.mipmap.comment_star_y);
                ivStar4.setImageResource(R.mipmap.comment_star_y);
                ivStar5.setImageResource(R.mipmap.comment_star_y);
                star = "5";
                break;
        }
    }

    private void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        // The gallery opens only from onGranted; a refusal shows a short toast and nothing else.
        PermissionUtils utils = PermissionUtils.permission("CAMERA", "STORAGE");
        utils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Multiple selection of one to five images with a camera entry, compression on and
                // cropping off. The current ms is preselected, and the result returns to
                // onActivityResult under request code 188.
                PictureSelector.create(OrderCommentAddActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(5)
                        .minSelectNum(1)
                        .selectionMode(2)
                        .selectionMedia(ms)
                        .previewImage(false)
                        .isGif(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("需要拍照权限才可使用");
            }
        });
        utils.request();
    }


    /**
     * Wraps one inflated thumbnail item: its rounded image and its remove control.
     */
    private class PicHolder {
        View root;
        CornerImageView iv;
        View cha;

        public PicHolder(View root) {
            this.root = root;
            iv = root.findViewById(R.id.iv_pic);
            cha = root.findViewById(R.id.v_pic_remove);
            iv.setRadius(5);
        }
    }

    /**
     * Rebuilds every thumbnail from ms and tags each image and remove view with its index i.
     * Tapping an image previews ms starting at that index; tapping remove drops that index and
     * rebuilds.
     */
    private void refreshPic() {
        llPic.removeAllViews();
        for (int i = 0; i < ms.size(); i++) {
            View svitem = LayoutInflater.from(this).inflate(R.layout.svitem_comment_add_pic, null);
            PicHolder holder = new PicHolder(svitem);
            llPic.addView(svitem);
            ImageWorker.loadPic(this, ms.get(i).getCompressPath(), R.mipmap.default_image, holder.iv);
            holder.iv.setTag(R.id.TAG_VIEW, i);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag(R.id.TAG_VIEW);
                    PictureSelector.create(OrderCommentAddActivity.this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(tag, ms);
                }
            });
            holder.cha.setTag(R.id.TAG_VIEW, i);
            holder.cha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag(R.id.TAG_VIEW);
                    // tag is a primitive int, so List.remove(int) removes by position rather than
                    // by value.
                    ms.remove(tag);
                    // rebuild so the remaining items get up-to-date index tags
                    refreshPic();
                }
            });
        }

        // Runs after every rebuild so the add button matches the new count.
        checkAddGone();
    }

    /**
     * Trimmed text is checked first, then the rating; either failure shows a toast and stops
     * before anything is sent. content is kept in the field for addI.
     */
    private void checkNext() {
        content = et.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请填写内容");
            return;
        }
        if (StringUtils.isEmpty(star)) {
            ToastUtils.showShort("请选择星级");
            return;
        }
        KeyboardUtils.hideSoftInput(this);

        // With images, their compressed paths are uploaded and submission waits for the uploader's
        // callback. With none, pics is the JSON of the empty list and the review is sent at once.
        if (ms.size() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia m : ms
                    ) {
                paths.add(m.getCompressPath());
            }

            imageUploadUtil.startUpload(paths);
        } else {
            pics = JsonConvert.toJson(ms);
            addI();
        }
    }

    /**
     * Hides the add button at five images (size above 4), matching the picker's maximum of five.
     * Removing one makes the button visible again.
     */
    private void checkAddGone() {
        if (ms.size() > 4) {
            vPicAdd.setVisibility(View.GONE);
        } else {
            vPicAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the order id, SKU id, star, content and pics. getFrom of 1 picks the shop endpoint and
     * event; any other value picks the service endpoint and event. The progress bar shows in
     * onStart and hides in onFinish.
     */
    private void addI() {
        if (comment.getFrom() == 1) {
            netWorker.shopOrderCommentAdd(getToken(), comment.getOrder_id(), comment.getSkuId(), star, content, pics, new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtils.showShort("发表成功");
                    // Posted so that subscribers elsewhere learn that this shop order now has a
                    // review.
                    EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_REPLY));
                    // The runnable is posted on vTitle, so finish runs on the main thread 1000 ms
                    // after success.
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
        } else {
            // Same flow as the shop branch, with the service endpoint and the SERVICE_ORDER_REPLY
            // event.
            netWorker.serviceOrderCommentAdd(getToken(), comment.getOrder_id(), comment.getSkuId(), star, content, pics, new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtils.showShort("发表成功");
                    EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_REPLY));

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
}
