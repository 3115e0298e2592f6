/*
 * Sets one spec of a service project (name, picture, content, cost, selling and member price, and
 * the unit it is sold by), like GoodsSpecActivity does for goods. It fills the form from the
 * SpecInfo in the "info" extra, or starts blank, and on 完成 returns the SpecInfo as RESULT_OK under
 * "info" (ProjectEditActivity's request code 1). A newly picked picture is uploaded first.
 */
package com.brarano.ui.costco.service;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ProjectSpecActivity extends YjhActivity implements View.OnClickListener {
    private EditText etName, etContent, etCost, etSell, etVip, etUnit;
    private CornerImageView ivCover;
    private ImageView vRemove;

    /**
     * The incoming spec, or a new one; filled from the form and sent back.
     */
    private SpecInfo specInfo;
    /**
     * picPath is a freshly picked local file still to upload; picUrl the uploaded picture.
     */
    private String picPath, picUrl;
    /**
     * Values checkNext read from the form. They are kept in fields because resetInfo may run
     * later, from the upload callback, rather than straight from checkNext.
     */
    private String name, content, costPrice, sellPrice, vipPrice, unit;

    /**
     * Created and initialised in afterCreated, handed to the upload helper, and released in
     * onDestroy.
     */
    private AliyunVodCompose mCompose;
    /**
     * Its lifecycle hooks are forwarded from onResume, onPause and onDestroy.
     */
    private ImageUploadUtil imageUploadUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_spec;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        etName = findViewById(R.id.et_name);
        etContent = findViewById(R.id.et_content);
        etCost = findViewById(R.id.et_cost);
        etSell = findViewById(R.id.et_sell);
        etVip = findViewById(R.id.et_vip);
        etUnit = findViewById(R.id.et_unit);
        ivCover = findViewById(R.id.iv_cover);
        vRemove = findViewById(R.id.v_remove);
        // The four views share this activity's onClick, which switches on the view id.
        for (int id : new int[]{R.id.iv_back, R.id.tv_right, R.id.iv_cover, R.id.v_remove}) {
            findViewById(id).setOnClickListener(this);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("设置规格");

        // The three price fields get BaseUtil.afterDot2; the name, content and unit fields do not.
        BaseUtil.afterDot2(etCost);
        BaseUtil.afterDot2(etSell);
        BaseUtil.afterDot2(etVip);
        ivCover.setRadius(5);

        // Without an "info" extra, the form starts from a new SpecInfo, and that same object is
        // what is returned on finish.
        specInfo = (SpecInfo) getIntent().getSerializableExtra("info");
        if (specInfo == null) {
            specInfo = new SpecInfo();
        }
        etName.setText(specInfo.getName());
        // An existing spec's picture counts as already uploaded: picUrl is set, picPath stays
        // null, and the remove button shows.
        picUrl = specInfo.getUrl();
        if (!StringUtils.isEmpty(picUrl)) {
            ImageWorker.loadPic(this, picUrl, R.mipmap.default_image, ivCover);
            vRemove.setVisibility(View.VISIBLE);
        }
        etContent.setText(specInfo.getContent());
        etCost.setText(specInfo.getCostPrice());
        etSell.setText(specInfo.getSellPrice());
        etVip.setText(specInfo.getVipPrice());
        etUnit.setText(specInfo.getUnit());

        // The composer is initialised before the upload helper is built with it.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(this, mCompose, new ImageUploadUtil.onUploadFinishListener() {
            @Override
            public void onFinish(String url) {
                // When the upload finishes, the uploaded URL replaces picUrl and the form is
                // returned at once, using the values checkNext stored before it started the
                // upload.
                picUrl = url;
                resetInfo();
            }
        }, null);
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
        // Clears the picture selector's cache, where compressed picks live, then stops the
        // uploader before releasing the composer it uses.
        PictureFileUtils.deleteCacheDirFile(this);
        imageUploadUtil.onDestroy();
        mCompose.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current picture untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 188 is the gallery's request code below; compress(true) gives the compressed path.
        if (requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                // Only the first pick is used, and its compressed copy rather than the original
                // file.
                picPath = list.get(0).getCompressPath();
                ImageWorker.loadPic(this, picPath, R.mipmap.default_image, ivCover);
                vRemove.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                checkNext();
                break;
            case R.id.iv_cover:
                // Without a picture the cover opens the gallery; with one it previews it.
                if (StringUtils.isEmpty(picPath) && StringUtils.isEmpty(picUrl)) {
                    PictureSelector.create(this)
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
                    // Previews the local pick when there is one, and otherwise the uploaded URL.
                    String shown = StringUtils.isEmpty(picPath) ? picUrl : picPath;
                    List<LocalMedia> medias = new ArrayList<>();
                    medias.add(new LocalMedia(shown, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(shown)));
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(0, medias);
                }
                break;
            case R.id.v_remove:
                // Clearing both makes the next cover tap open the gallery and makes checkNext ask
                // for a picture again; INVISIBLE keeps the button's space in the layout.
                picPath = "";
                picUrl = "";
                ivCover.setImageBitmap(null);
                vRemove.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one; only the member price is
     * optional and becomes "0".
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
            // For example, a blank member price is sent back as "0", while a blank cost or selling
            // price stops above with a toast.
            vipPrice = "0";
        }
        unit = etUnit.getText().toString().trim();
        if (StringUtils.isEmpty(unit)) {
            ToastUtils.showShort("请输入单位");
            return;
        }
        // A new local pick is uploaded first, and the result is returned from the upload callback;
        // an already uploaded picture returns at once.
        if (StringUtils.isEmpty(picUrl)) {
            ArrayList<String> path = new ArrayList<>();
            path.add(picPath);
            imageUploadUtil.startUpload(path);
        } else {
            resetInfo();
        }
    }

    /**
     * Writes the checked values into the same SpecInfo that came in, puts it under "info" with
     * RESULT_OK and closes the screen.
     */
    private void resetInfo() {
        specInfo.setName(name);
        specInfo.setUrl(picUrl);
        specInfo.setContent(content);
        specInfo.setCostPrice(costPrice);
        specInfo.setSellPrice(sellPrice);
        specInfo.setVipPrice(vipPrice);
        specInfo.setUnit(unit);
        Intent intent = new Intent();
        intent.putExtra("info", specInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
