/*
 * Loads one submitted order review from the server and shows it read-only: product cover, name and
 * spec, a text level, one to five stars, the review text and a row of tappable photos.
 * afterCreated reads the intent extras and starts the request; commentGetI picks the service or
 * shop endpoint; the success callback stores the result in comment and then calls setUI, which is
 * the only reader of that field. The ms list and the photo views built in setUI share indexes, so
 * a tapped photo opens the full-screen preview at its own position.
 */
package com.brarano.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentDetailActivity extends YjhActivity {
    /**
     * Chooses the endpoint in commentGetI: 2 means the service-order endpoint, and any other value
     * means the shop-order endpoint. When the intent has no extra it defaults to 1.
     */
    private int type;
    private String id;
    /**
     * Null until the request succeeds. setUI runs only after this is assigned, so it never sees
     * null here.
     */
    private Comment comment;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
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
    @BindView(R.id.tv_level)
    TextView tvLevel;

    /**
     * Preview list for PictureSelector, kept in the same order as the photo views in llPic. Each
     * view's TAG_VIEW index points into this list.
     */
    private List<LocalMedia> ms = new ArrayList<>();

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment_detail;
    }

    @Override
    protected void afterCreated() {
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        tvTitle.setText("查看评价");
        ivCover.setRadius(5);
        // The views are already bound at this point, so the callbacks can fill them as soon as
        // data arrives.
        commentGetI();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void setUI() {
        ImageWorker.loadPic(this, comment.getSkuImageUrl(), R.mipmap.default_image, ivCover);
        tvName.setText(comment.getSkuTitle());
        tvSpec.setText(comment.getSpuContent());
        // Only "1" and "3" are mapped to their own labels. Any other value, including null, shows
        // the middle label.
        if ("1".equals(comment.getType())) {
            tvLevel.setText("好评");
        } else if ("3".equals(comment.getType())) {
            tvLevel.setText("差评");
        } else {
            tvLevel.setText("中评");
        }
        // With no star level the first three stars are lit and the last two are unlit.
        if (StringUtils.isEmpty(comment.getStar_level())) {
            ivStar1.setImageResource(R.mipmap.comment_star_y);
            ivStar2.setImageResource(R.mipmap.comment_star_y);
            ivStar3.setImageResource(R.mipmap.comment_star_y);
            ivStar4.setImageResource(R.mipmap.comment_star_n);
            ivStar5.setImageResource(R.mipmap.comment_star_n);
        } else {
            // The outer switch skips any value other than "1" to "5", which leaves all stars as
            // the layout set them. The inner switch has no breaks on purpose: "3" enters at case
            // "3" and falls through to light stars 3, 2 and 1. Stars above the level are not
            // touched, so they keep their layout image.
            switch (comment.getStar_level()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    switch (comment.getStar_level()) {
                        case "5":
                            ivStar5.setImageResource(R.mipmap.comment_star_y);
                        case "4":
                            ivStar4.setImageResource(R.mipmap.comment_star_y);
                        case "3":
                            ivStar3.setImageResource(R.mipmap.comment_star_y);
                        case "2":
                            ivStar2.setImageResource(R.mipmap.comment_star_y);
                        case "1":
                            ivStar1.setImageResource(R.mipmap.comment_star_y);
                        default:
                            break;
                    }
                default:
                    break;
            }
        }
        tvContent.setText(comment.getContent());
        if (comment.getImageUrls() != null && comment.getImageUrls().size() > 0) {
            // One params object is shared by every photo: an 80dp square with a 5dp gap on the
            // right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(80), SizeUtils.dp2px(80));
            layoutParams.rightMargin = SizeUtils.dp2px(5);
            // For three URLs this adds three views tagged 0, 1 and 2 and three ms entries. Tapping
            // the second photo opens the preview at index 1.
            for (int i = 0, j = comment.getImageUrls().size(); i < j; i++) {
                String url = comment.getImageUrls().get(i);
                CornerImageView view = new CornerImageView(this);
                view.setRadius(5);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(layoutParams);
                llPic.addView(view);
                ImageWorker.loadPic(this, url, R.mipmap.default_image, view);
                // Wraps the remote URL as an image entry so the external preview can show it. The
                // file extension comes from the URL text.
                LocalMedia localMedia = new LocalMedia(url, 0, PictureMimeType.ofImage(), FileUtils.getFileExtension(url));
                ms.add(localMedia);
                view.setTag(R.id.TAG_VIEW, i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the index from the view tag rather than capturing i, so each
                        // listener opens the preview at the photo that was tapped.
                        int position = (int) v.getTag(R.id.TAG_VIEW);
                        PictureSelector.create(OrderCommentDetailActivity.this)
                                .themeStyle(R.style.picture_white_style)
                                .openExternalPreview(position, ms);
                    }
                });
            }
        }
    }

    private void commentGetI() {
        // Both branches run the same callbacks. Only the endpoint differs. onFinish hides the
        // progress bar whether the request succeeds or fails.
        if (type == 2) {
            netWorker.serviceOrderCommentGet(getToken(), id, new JsonCallback<BaseModel<Comment>>() {
                @Override
                public void onStart(Request<BaseModel<Comment>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Comment>> response) {
                    comment = response.body().getInfor();
                    setUI();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
                }
            });
        } else {
            netWorker.shopOrderCommentGet(getToken(), id, new JsonCallback<BaseModel<Comment>>() {
                @Override
                public void onStart(Request<BaseModel<Comment>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Comment>> response) {
                    comment = response.body().getInfor();
                    setUI();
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
