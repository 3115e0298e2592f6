/*
 * Lets the user fill in one product specification (name, picture, description, cost, selling and
 * VIP price, and stock) and returns it to the caller as a SpecInfo under the "info" extra, the
 * same key it reads on start. afterCreated fills the form from any incoming SpecInfo and builds an
 * upload helper on an AliyunVodCompose instance. The lifecycle callbacks forward to that helper
 * and finally release it. Picking a picture stores a local path. Tapping 完成 runs checkNext, which
 * validates the form and then either uploads that path first or, if a URL is already known,
 * finishes at once. Both routes end in resetInfo.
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
import com.brarano.ui.YjhActivity;
import com.brarano.ui.costco.SpecInfo;
import com.brarano.util.BaseUtil;
import com.brarano.util.ComposeFactory;
import com.brarano.util.ImageUploadUtil;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置规格页面
 */

public class GoodsSpecActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.v_remove)
    ImageView vRemove;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_cost)
    EditText etCost;
    @BindView(R.id.et_sell)
    EditText etSell;
    @BindView(R.id.et_vip)
    EditText etVip;
    @BindView(R.id.et_overage)
    EditText etOverage;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Edited in place and sent back. It is the incoming object when one was passed, or a new empty
     * one otherwise.
     */
    private SpecInfo specInfo;
    /**
     * Local compressed path of a freshly picked image. It can only be set when both picPath and
     * picUrl are empty, because tapping the cover otherwise opens a preview, so it is never paired
     * with an earlier remote URL.
     */
    private String picPath;
    /**
     * Remote address of the picture, taken either from the incoming SpecInfo or from a finished
     * upload. An empty value means the picked image still has to be uploaded.
     */
    private String picUrl;
    /**
     * These values are captured by checkNext and only read later by resetInfo, which may run after
     * an asynchronous upload, so checkNext must fill them first.
     */
    private String name;
    private String content;
    private String costPrice;
    private String sellPrice;
    private String vipPrice;
    private String overage;

    private AliyunVodCompose mCompose;
    private ImageUploadUtil imageUploadUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_spec;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("设置规格");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        // Applied to the three price fields only; the stock field gets no such handling.
        BaseUtil.afterDot2(etCost);
        BaseUtil.afterDot2(etSell);
        BaseUtil.afterDot2(etVip);

        ivCover.setRadius(5);

        // A missing extra is treated as a new, blank specification.
        specInfo = (SpecInfo) getIntent().getSerializableExtra("info");
        if (specInfo == null) {
            specInfo = new SpecInfo();
        }
        etName.setText(specInfo.getName());
        picUrl = specInfo.getUrl();
        // The remove button is shown only when there is a picture to remove.
        if (!StringUtils.isEmpty(picUrl)) {
            ImageWorker.loadPic(this, picUrl, R.mipmap.default_image, ivCover);
            vRemove.setVisibility(View.VISIBLE);
        }
        etContent.setText(specInfo.getContent());
        etCost.setText(specInfo.getCostPrice());
        etSell.setText(specInfo.getSellPrice());
        etVip.setText(specInfo.getVipPrice());
        etOverage.setText(specInfo.getOverage());

        // The compose instance is initialised here, before the upload helper is built on it, and
        // is released in onDestroy.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());

        // When the upload ends, the returned URL replaces picUrl and the form values already
        // captured by checkNext are written out.
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String url) {
                picUrl = url;
                resetInfo();
            }
        }, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload helper is told of each resume and pause so it follows the screen's lifecycle.
        imageUploadUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageUploadUtil.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the picture selector's cache, then stops the helper before releasing the compose
        // instance it was built with.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current picture untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //相册
            case 188:
                // 188 must match the request code passed to forResult. Only the first result's
                // compressed path is used, which relies on compress(true) being set when the
                // gallery is opened.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    picPath = list.get(0).getCompressPath();
                    ImageWorker.loadPic(this, picPath, R.mipmap.default_image, ivCover);
                    vRemove.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_cover, R.id.v_remove})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden on every handled tap.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                checkNext();
                break;
            case R.id.iv_cover: {
                // With no picture, the cover opens a single-image picker with camera and
                // compression. With a picture, it opens a full-screen preview instead, so a new
                // picture can only be chosen after removing the current one.
                if (StringUtils.isEmpty(picPath) && StringUtils.isEmpty(picUrl)) {
                    //相册
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_white_style)
                            .maxSelectNum(1)// 最大图片选择数量 int
                            .minSelectNum(1)// 最小选择数量 int
                            .selectionMode(1)// 单选
                            .previewImage(false)// 是否可预览图片 true or false
                            .isGif(false)// 是否显示gif图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .forResult(188);
                } else {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    // The local path wins over the URL; after a fresh pick picUrl is empty, so the
                    // picked file is the one previewed.
                    localMedias.add(StringUtils.isEmpty(picPath) ? new LocalMedia(picUrl, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(picUrl)) :
                            new LocalMedia(picPath, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(picPath)));
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(0, localMedias);
                }
                break;
            }
            case R.id.v_remove:
                // Both sources are cleared, so the next cover tap opens the picker and checkNext
                // will ask for a picture.
                picPath = "";
                picUrl = "";
                ivCover.setImageBitmap(null);
                vRemove.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast; only the
     * VIP price is optional. Example: name "A", a picked picture, some content, cost "10", sell
     * "8", VIP blank and stock "5" pass with vipPrice "0". Because picUrl is empty, the picked
     * file is uploaded before resetInfo runs.
     */
    private void checkNext() {
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (StringUtils.isEmpty(picPath) && StringUtils.isEmpty(picUrl)) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        content = etContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        costPrice = etCost.getText().toString().trim();
        if (StringUtils.isEmpty(costPrice)) {
            ToastUtils.showShort("请输入原价");
            return;
        }
        sellPrice = etSell.getText().toString().trim();
        if (StringUtils.isEmpty(sellPrice)) {
            ToastUtils.showShort("请输入售价");
            return;
        }
        vipPrice = etVip.getText().toString().trim();
        if (StringUtils.isEmpty(vipPrice)) {
            vipPrice = "0";
        }
        overage = etOverage.getText().toString().trim();
        if (StringUtils.isEmpty(overage)) {
            ToastUtils.showShort("请输入库存");
            return;
        }
        // A known URL means the picture is already remote, so the result is returned without
        // uploading.
        if (StringUtils.isEmpty(picUrl)) {
            //没上传
            ArrayList<String> path = new ArrayList<>();
            path.add(picPath);
            imageUploadUtil.startUpload(path);
        } else {
            //已上传
            resetInfo();
        }
    }

    /**
     * Copies the captured values into specInfo, returns it as the OK result under "info" and
     * closes the screen. It relies on checkNext having set the fields.
     */
    private void resetInfo() {
        specInfo.setName(name);
        specInfo.setUrl(picUrl);
        specInfo.setContent(content);
        specInfo.setCostPrice(costPrice);
        specInfo.setSellPrice(sellPrice);
        specInfo.setVipPrice(vipPrice);
        specInfo.setOverage(overage);
        Intent intent = new Intent();
        intent.putExtra("info", specInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
