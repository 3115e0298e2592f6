/*
 * Collects publishing details for a recorded or edited video, then uploads it in two stages before
 * registering it with the server. The "from" intent extra picks one of three modes. Mode 0 uploads
 * with no extra form, mode 1 asks for text and a channel, and mode 2 also asks for place and
 * visibility. Pressing publish first uploads the cover thumbnail through ImageUploadUtil; its
 * finish listener stores the cover URL and requests video upload credentials, after which the same
 * compose object uploads the video file. One shared upload callback tells the two stages apart by
 * the compose state, and the video stage ends with a mode-specific add request or an event post.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.LocDto;
import com.brarano.model.TypeModel;
import com.brarano.model.VideoUploadAuth;
import com.brarano.model.VideoUploadResult;
import com.brarano.net.JsonCallback;
import com.brarano.ui.LocationPickActivity;
import com.brarano.ui.YjhActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.ComposeFactory;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.util.ImageUploadUtil;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.FlowLayout;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yhfor.ali.svideo.base.Constants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPublishActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.v_channel)
    LinearLayout vChannel;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.v_content)
    LinearLayout vContent;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.v_place)
    FrameLayout vPlace;
    @BindView(R.id.tv_secret)
    TextView tvSecret;
    @BindView(R.id.v_secret)
    FrameLayout vSecret;
    /**
     * Channel list returned by the server in modes 1 and 2; it stays null in mode 0, so setChannel
     * and refreshSelected are only reached after a type request has succeeded.
     */
    private ArrayList<TypeModel> types;
    /**
     * Channel labels in the same order as types, so one index picks out both a label and its
     * TypeModel.
     */
    private ArrayList<TextView> tvs = new ArrayList<>();
    /**
     * Channel the user picked; publishing in modes 1 and 2 is refused while this is null.
     */
    private TypeModel typeModel;
    private PopupWindow pop;
    private View v_pop;
    /**
     * Local cover image path; it starts from the intent extra and is replaced when a new cover
     * comes back from VideoCoverActivity.
     */
    private String mThumbnailPath;
    public static final String KEY_PARAM_THUMBNAIL = "video_thumbnail";
    private String content;
    /**
     * Visibility code sent with a mode-2 post: "1", "2" or "3" as chosen in the popup, with "1" as
     * the default.
     */
    private String secret = "1";
    /**
     * URL of the uploaded cover, set by the image upload finish listener before the video
     * credentials are requested.
     */
    private String cover;
    /**
     * File name of the chosen music without its extension, or "0" when no music was passed.
     */
    private String musicId;
    private LocDto locDto;
    /**
     * Video identifier taken from the upload credentials; it is sent with the add request or
     * posted in the upload result.
     */
    private String video_id;
    /**
     * Duration extra as received; the add requests divide it by 1,000,000 before sending it.
     */
    private long duration;
    private ImageUploadUtil imageUploadUtil;
    private String mOutputPath;
    /**
     * 0, 1 or 2 from the "from" extra; it decides which form sections show, which channel list
     * loads and what follows the video upload.
     */
    private int fromType;
    /**
     * Single compose instance shared by the cover and video uploads; onUploadSucceed checks its
     * state to learn which stage has just finished.
     */
    private AliyunVodCompose mCompose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_publish;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Reads the intent extras, reveals the form sections for the current mode and starts the
     * channel request. It then shows the cover and sets up the uploader, initialising the compose
     * object before handing it to ImageUploadUtil.
     */
    @Override
    protected void afterCreated() {
        tvTitle.setText("发布视频");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        fromType = getIntent().getIntExtra("from", 0);
        String music = getIntent().getStringExtra("music");
        // For example, a music path ending in "/123.mp3" yields "123", while an empty or missing
        // extra yields "0".
        musicId = StringUtils.isEmpty(music) ? "0" : FileUtils.getFileNameNoExtension(music);
        mThumbnailPath = getIntent().getStringExtra(KEY_PARAM_THUMBNAIL);
        duration = getIntent().getLongExtra("duration", 0);
        mOutputPath = getIntent().getStringExtra("output");
        // Mode 0 keeps every optional section hidden, mode 1 shows channel and text, and mode 2
        // adds place and visibility.
        switch (fromType) {
            case 0:
                break;
            case 1:
                vChannel.setVisibility(View.VISIBLE);
                vContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                vPlace.setVisibility(View.VISIBLE);
                vSecret.setVisibility(View.VISIBLE);
                vChannel.setVisibility(View.VISIBLE);
                vContent.setVisibility(View.VISIBLE);
                break;
        }
        if (fromType == 2) shortVideoTypeI();
        else if (fromType == 1) mediaTypeI();

        ivCover.setRadius(5);
        ivCover.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));
        // Registered here and unregistered in onDestroy, so location events reach onMessageEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
        imageUploadUtil = new ImageUploadUtil(this,mCompose, onUploadFinishListener, uploadCallBack);
    }

    /**
     * Runs when the cover upload completes; it keeps the cover URL and moves on to requesting
     * credentials for the video upload.
     */
    private ImageUploadUtil.onUploadFinishListener onUploadFinishListener = new ImageUploadUtil.onUploadFinishListener() {
        @Override
        public void onFinish(String url) {
            cover = url;
            videoAuthGetI();
        }
    };

    /**
     * Receives the callbacks for both the cover upload and the video upload, because the same
     * instance goes to ImageUploadUtil and to uploadVideoWithVod.
     */
    private AliyunIVodCompose.AliyunIVodUploadCallBack uploadCallBack = new AliyunIVodCompose.AliyunIVodUploadCallBack() {
        @Override
        public void onUploadSucceed() {
            // While the compose state still reports an image upload, this success belongs to the
            // cover, so control returns to ImageUploadUtil, which later reports through
            // onUploadFinishListener. Any other state means the video file has finished.
            if (mCompose.getState() == AliyunIVodCompose.AliyunComposeState.STATE_IMAGE_UPLOADING) {
                LogUtils.e("img upload success");
                imageUploadUtil.toNext();
            } else {
                LogUtils.e("video upload success");
                // Modes 1 and 2 register the video with their own add request. Mode 0 ends here:
                // it closes the capture screens and posts the cover and video id as a
                // VIDEO_UPLOADED event.
                switch (fromType) {
                    case 1:
                        mediaAddI();
                        break;
                    case 2:
                        videoAddI();
                        break;
                    default:
                        progressBar.dismiss();
                        ToastUtils.showShort("上传成功");
                        ActivityUtils.finishActivity(VideoEditActivity.class);
                        ActivityUtils.finishActivity(MediaActivity.class);
                        ActivityUtils.finishActivity(VideoRecordActivity.class);
                        VideoUploadResult result = new VideoUploadResult(cover, video_id);
                        EventBus.getDefault().post(new EventModel(EventType.VIDEO_UPLOADED, result));
                        // Finishing is delayed by 1000 ms through the title view's message queue
                        // instead of happening at once.
                        vTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                        break;
                }
            }
        }

        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }

        // Failures in either upload stage arrive here; the progress dialog is hidden and the SDK
        // message is shown.
        @Override
        public void onUploadFailed(String code, String message) {
            uploadError(message);
        }

        @Override
        public void onUploadTokenExpired() {
        }
    };

    /**
     * Forwards resume and pause to the uploader so it follows this screen's lifecycle.
     */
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

    /**
     * Tears down the uploader before releasing the compose object it was built with, then removes
     * the working files.
     */
    @Override
    protected void onDestroy() {
        imageUploadUtil.onDestroy();
        mCompose.release();
        //清除中间件生成的临时文件
        FileUtils.delete(mOutputPath);
        FileUtils.delete(mThumbnailPath);
        // Besides the two received paths, a fixed-name thumbnail in the SDK output directory is
        // also removed.
        FileUtils.delete(Constants.SDCardConstants.OUTPUT_PATH_DIR + "thumbnail.jpg");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Request code 0 is the cover picker started from onViewClicked. The returned path replaces
     * mThumbnailPath, so the next cover upload and onDestroy both use the new file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            mThumbnailPath = data.getStringExtra("thumbnail");
            ivCover.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));
        }
    }

    /**
     * Only LOCATION_SELECTED is handled: the picked location is stored for the mode-2 add request
     * and its name is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case LOCATION_SELECTED:
                locDto = (LocDto) event.getObject();
                tvPlace.setText(locDto.getName());
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.v_secret, R.id.v_place, R.id.tv_right, R.id.iv_cover})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any action, whichever view was tapped.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Mode 0 has no text or channel to check, so it uploads at once; the other modes
                // first need non-empty trimmed text and a selected channel.
                if (fromType == 0) uploadStart();
                else {
                    // Kept in the field because mediaAddI and videoAddI read it after both uploads
                    // finish.
                    content = et.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) ToastUtils.showShort("输入内容");
                    else if (typeModel == null) ToastUtils.showShort("选择频道");
                    else uploadStart();
                }
                break;
            case R.id.v_secret:
                showPop();
                break;
            case R.id.v_place:
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.iv_cover:
                Intent intent = new Intent(this, VideoCoverActivity.class);
                intent.putExtra("video_path", mOutputPath);
                startActivityForResult(intent, 0);
        }
    }

    /**
     * Builds the visibility popup once and reuses it afterwards; each option sets both the label
     * and the matching secret code.
     */
    private void showPop() {
        if (pop == null) {
            pop = new PopupWindow(this);
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.PopupAnimation);
            BaseUtil.fitPopupWindowOverStatusBar(pop, true);
            v_pop = LayoutInflater.from(this).inflate(R.layout.pop_video_secret, null);
            v_pop.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    tvSecret.setText("公开");
                    secret = "1";
                }
            });
            v_pop.findViewById(R.id.part).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    tvSecret.setText("好友可见");
                    secret = "2";
                }
            });
            v_pop.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    tvSecret.setText("私密");
                    secret = "3";
                }
            });
            v_pop.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                }
            });
            pop.setContentView(v_pop);
        }
        // Shown at 0,0 with no gravity; with match-parent width and height it covers the whole
        // window.
        pop.showAtLocation(v_pop, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Rebuilds the channel labels from types; clearing first keeps fl and tvs in step if a
     * response arrives more than once.
     */
    private void setChannel() {
        fl.removeAllViews();
        tvs.clear();
        for (int i = 0; i < types.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_pop_spec, null);
            TextView tv = inflate.findViewById(R.id.tv);
            tv.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_gray_15);
            tv.setText(types.get(i).getName());
            // The tag carries the label's index into types, and the click listener reads it back.
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    refreshSelected(position);
                }
            });
            fl.addView(inflate);
            tvs.add(tv);
        }
    }

    /**
     * Resets every label to the unselected style, then marks the one at position and stores its
     * TypeModel; tapping the third label, for example, sets typeModel to types.get(2).
     */
    private void refreshSelected(int position) {
        for (int i = 0; i < types.size(); i++) {
            TextView spe = tvs.get(i);
            spe.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            spe.setBackgroundResource(R.drawable.bg_gray_15);
        }
        tvs.get(position).setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        tvs.get(position).setBackgroundResource(R.drawable.stroke_red_15);
        typeModel = types.get(position);
    }

    /**
     * Starts the chain with the cover only; the video upload is triggered later from
     * onUploadFinishListener.
     */
    private void uploadStart() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(mThumbnailPath);
        imageUploadUtil.startUpload(strings);
    }

    private void uploadError(String message) {
        progressBar.dismiss();
        ToastUtils.showShort(message);
    }

    /**
     * Loads the mode-2 channel list and shows the progress dialog while the request runs; on
     * success it fills types and rebuilds the labels.
     */
    private void shortVideoTypeI() {
        netWorker.shortVideoType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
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
     * Same steps as shortVideoTypeI, but for the mode-1 channel list.
     */
    private void mediaTypeI() {
        netWorker.mediaType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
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
     * Asks the server for an upload address and auth for mOutputPath. Without data the chain stops
     * with an error; otherwise the video id is kept and the file upload starts, reporting to
     * uploadCallBack.
     */
    private void videoAuthGetI() {
        netWorker.videoUploadAuthGet(getToken(), mOutputPath, mOutputPath, new JsonCallback<BaseModel<VideoUploadAuth>>() {
            @Override
            public void onSuccess(Response<BaseModel<VideoUploadAuth>> response) {
                VideoUploadAuth data = response.body().getInfor();
                if (null == data) {
                    uploadError("获取凭证失败");
                } else {
                    video_id = data.getAli_video_id();
                    mCompose.uploadVideoWithVod(mOutputPath,
                            data.getUpload_address(), data.getUpload_auth(),uploadCallBack);
                }
            }

            // A failed credential request only hides the progress dialog.
            @Override
            public void onError(Response<BaseModel<VideoUploadAuth>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    /**
     * Registers a mode-2 video with its channel, text, cover, visibility, music and place.
     */
    private void videoAddI() {
        // Divides the stored duration by 1,000 twice, so 15,000,000 becomes 15.
        int duration = (int) (this.duration / 1000 / 1000);
        String psc1 = null, psc2 = null, psc3 = null, psc4 = null;
        // Saved province and city serve as the fallback. A location chosen on this screen replaces
        // them and also supplies district and place name, which otherwise stay null.
        psc1 = SPUtils.getInstance().getString("loc_province");
        psc2 = SPUtils.getInstance().getString("loc_city");
        if (locDto != null) {
            psc1 = locDto.getProvince();
            psc2 = locDto.getCity();
            psc3 = locDto.getDistrict();
            psc4 = locDto.getName();
        }
        // Longitude and latitude always come from saved preferences, even when a location was
        // picked.
        netWorker.shortVideoAdd(getToken(), typeModel.getId(), content, video_id, cover, "0",
                SPUtils.getInstance().getString("lng"), SPUtils.getInstance().getString("lat"),
                psc1, psc2, psc3, psc4, secret, musicId, String.valueOf(duration),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("上传成功");
                        ActivityUtils.finishActivity(VideoEditActivity.class);
                        ActivityUtils.finishActivity(MediaActivity.class);
                        ActivityUtils.finishActivity(VideoRecordActivity.class);
                        vTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Registers a mode-1 video. Unlike videoAddI it sends no place or visibility, but on success
     * both close the capture screens and finish after 1000 ms.
     */
    private void mediaAddI() {
        int duration = (int) (this.duration / 1000 / 1000);
        netWorker.mediaAdd(getToken(), typeModel.getId(), musicId, content, cover, video_id,
                String.valueOf(duration), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("上传成功");
                        ActivityUtils.finishActivity(VideoEditActivity.class);
                        ActivityUtils.finishActivity(MediaActivity.class);
                        ActivityUtils.finishActivity(VideoRecordActivity.class);
                        vTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
