/*
 * Loads the user's invite data from the server when the screen is created, then shows the invite
 * code, its description and a row of poster images the user can pick from. The fetched InviteInfo
 * is kept in a field, and every click action except back checks it for null, so the buttons do
 * nothing until the request has succeeded. setUi rebuilds the poster row and records the selected
 * poster URL in mCurPic, which the save and share actions read later. It also builds the
 * invitation text in linkContent for the copy-link action. Sharing goes through the Umeng share
 * API, which is tied to this activity's lifecycle through onActivityResult and onDestroy.
 */
package com.brarano.ui.personal.v104;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhConfig;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ImageWorker;
import com.brarano.view.QrCodeDialog;
import com.brarano.view.SharePop;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的邀请码
 */
public class InviteActivity extends YjhActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * Hands the title bar to the base class as the view it adds margin to.
     */
    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // tvTitle is already usable here, so the base class binds views before calling
        // afterCreated; the network request starts right after.
        tvTitle.setText("邀请码");
        infoGetI();
    }

    @Override
    protected void onDestroy() {
        // Releases the Umeng share API held for this activity before the base teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API, so a share that returns through another
        // app's screen still reaches the UMShareListener set in toShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back,
            R.id.v_link,
            R.id.v_poster,
            R.id.v_qr,
            R.id.v_save,
            R.id.v_copy})
    public void onViewClicked(View view) {
        // A single handler serves all six clickable views. inviteInfo stays null until infoGetI
        // succeeds, so every branch except back is a no-op before then.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_save:
                // Save and poster share also need mCurPic. Only setUi sets it, and only from the
                // image list, so it stays empty when the server sent no images.
                if (inviteInfo != null && !StringUtils.isEmpty(mCurPic)) {
                    savePicI(mCurPic);
                }
                break;
            case R.id.v_qr:
                if (inviteInfo != null) {
                    // The dialog keeps the QR link it was first built with; see showQrDialog.
                    showQrDialog();
                }
                break;
            case R.id.v_poster:
                if (inviteInfo != null && !StringUtils.isEmpty(mCurPic)) {
                    showShare();
                }
                break;
            case R.id.v_link:
                if (inviteInfo != null) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the full invitation text built in setUi (app name, QR text and code),
                    // not just the code.
                    cmb.setPrimaryClip(ClipData.newPlainText("yjh", linkContent));
                    ToastUtils.showShort("邀请链接复制成功");
                }
                break;
            case R.id.v_copy:
                if (inviteInfo != null) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("yjh", inviteInfo.getMm_no()));
                    ToastUtils.showShort("邀请码复制成功");
                }
                break;
        }
    }

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Stays null until the first successful response. The click handlers use it as the "data
     * loaded" guard.
     */
    private InviteInfo inviteInfo;
    /**
     * Holds one holder per poster, in the same order as the image list, so a tapped index can be
     * used directly to find its selection box.
     */
    private ArrayList<ViewHolder> holders;
    /**
     * URL of the poster currently selected; it defaults to the first image and is read by save and
     * share.
     */
    private String mCurPic;
    private String linkContent;

    /**
     * Must run only after inviteInfo is set. removeAllViews clears any earlier rows so a repeated
     * call does not add duplicates. holders is replaced only when the image list is non-null.
     */
    private void setUi() {
        tvCode.setText(inviteInfo.getMm_no());
        tvContent.setText(inviteInfo.getDescription());
        ll.removeAllViews();
        if (inviteInfo.getImages() != null) {
            holders = new ArrayList<>();
            for (int i = 0; i < inviteInfo.getImages().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.svitem_invite_pic, null);
                ViewHolder holder = new ViewHolder(view);
                // Only the first item shows its spacer and selection box and becomes the default
                // mCurPic. With three images, item 0 is boxed and mCurPic is images[0]; items 1
                // and 2 start with both views hidden.
                if (i == 0) {
                    holder.blank.setVisibility(View.VISIBLE);
                    holder.box.setVisibility(View.VISIBLE);
                    mCurPic = inviteInfo.getImages().get(i);
                } else {
                    holder.blank.setVisibility(View.GONE);
                    holder.box.setVisibility(View.GONE);
                }
                ImageWorker.loadPic(this, inviteInfo.getImages().get(i), holder.iv);
                // Stores the position as a tag so the shared click listener can tell which poster
                // was tapped.
                holder.iv.setTag(R.id.TAG_VIEW, i);
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the third poster reads tag 2, sets mCurPic to images[2], hides
                        // every box and then shows only holders[2].box. The spacers are left as
                        // they were.
                        int index = (int) v.getTag(R.id.TAG_VIEW);
                        mCurPic = inviteInfo.getImages().get(index);
                        for (ViewHolder holder : holders) {
                            holder.box.setVisibility(View.GONE);
                        }
                        holders.get(index).box.setVisibility(View.VISIBLE);
                    }
                });
                ll.addView(view);
                holders.add(holder);
            }
        }
        // Built even when there are no images, so copying the link works without posters.
        linkContent = "邀请您下载" + getString(R.string.app_name) + "\n"
                + inviteInfo.getQrcode() + "\n"
                + "邀请码:" + inviteInfo.getMm_no();
    }

    /**
     * Caches the spacer, image and selection-box views of one inflated poster item.
     */
    private class ViewHolder {
        View blank;
        ImageView iv;
        View box;

        public ViewHolder(View rootView) {
            blank = rootView.findViewById(R.id.blank);
            iv = rootView.findViewById(R.id.iv);
            box = rootView.findViewById(R.id.box);
        }
    }

    /**
     * Created on first use and reused for later shares.
     */
    private SharePop sharePop;

    /**
     * The item listener is attached only when the popup is first built. Each callback maps a menu
     * item to a SHARE_MEDIA value and calls toShare.
     */
    private void showShare() {
        if (sharePop == null) {
            sharePop = new SharePop(this, false);
            sharePop.setOnShareItemClickListener(new SharePop.OnShareItemClickListener() {

                @Override
                public void onWX() {
                    toShare(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onCircle() {
                    toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onQQ() {
                    toShare(SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    toShare(SHARE_MEDIA.QZONE);
                }

                @Override
                public void onDownload() {

                }
            });
        }
        sharePop.showPop();
    }

    private void toShare(SHARE_MEDIA platform) {
        // The image is built from mCurPic when the user picks a target, so the most recently
        // selected poster is the one shared.
        UMImage image = new UMImage(this, mCurPic);
        // Shares the selected poster with the app name as text. Only error and cancel give
        // feedback, as short toasts.
        new ShareAction(this).setPlatform(platform)
                .withText(getString(R.string.app_name))
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("取消分享");
                    }
                })
                .share();
    }

    private QrCodeDialog qrDialog;

    /**
     * Built once with the QR link current at the first call, then reused. Its save button reads
     * the link again at save time and downloads it through savePicI.
     */
    private void showQrDialog() {
        if (qrDialog == null) {
            qrDialog = new QrCodeDialog(this, inviteInfo.getQrcode_link());
            qrDialog.setOnQrSaveListener(new QrCodeDialog.OnQrSaveListener() {
                @Override
                public void save() {
                    savePicI(inviteInfo.getQrcode_link());
                }
            });
        }
        qrDialog.show();
    }

    /**
     * The progress bar is shown in onStart and dismissed in onFinish on success and failure alike.
     * Only onSuccess stores data and renders, so a failed request leaves inviteInfo null and the
     * buttons inert.
     */
    private void infoGetI() {
        netWorker.inviteInfoGet(getToken(), new JsonCallback<BaseModel<InviteInfo>>() {
            @Override
            public void onStart(Request<BaseModel<InviteInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<InviteInfo>> response) {
                // Takes the payload out of the BaseModel wrapper before rendering.
                inviteInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * The local file name is the last path segment of the URL, and the file is downloaded into
     * YjhConfig.DOWNLOAD_STORAGE_DIR. The request is tagged with this activity so it can be
     * cancelled by tag.
     */
    private void savePicI(String url) {
        String fileName = FileUtils.getFileName(url);
        OkGo.<File>get(url).tag(this).execute(new FileCallback(YjhConfig.DOWNLOAD_STORAGE_DIR, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                ToastUtils.showShort("保存在/YueJiangHu/Download/目录下");
                // Asks the media scanner to index the downloaded file, built from the directory
                // and file name, so it shows up in the gallery. Both PNG and JPEG MIME types are
                // passed.
                MediaScannerConnection.scanFile(InviteActivity.this, new String[]{YjhConfig.DOWNLOAD_STORAGE_DIR + fileName}, new String[]{"image/png", "image/jpeg"}, null);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                ToastUtils.showShort("保存失败");
            }
        });
    }
}
