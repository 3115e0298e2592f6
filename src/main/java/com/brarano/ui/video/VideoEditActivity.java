/*
 * Hosts the short-video editor. It rebuilds the encoder settings from the launching Intent, turns
 * the chosen media into an editor project file, and hands both to AlivcEditView. When the editor
 * reports completion, startCompose writes the edited project to an MP4, shows progress over the
 * screen, and then opens VideoPublishActivity with the output path, thumbnail, duration, origin
 * and music path. startEdit writes every extra that initData reads back, so the keys on both sides
 * must match. mComposeDoing ties the lifecycle to the running compose job: while it is set, pause
 * and resume are passed to the composer and Back is blocked.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.util.ComposeFactory;
import com.brarano.util.EventModel;
import com.brarano.util.NotchUtil;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yhfor.ali.svideo.base.Constants;
import com.yhfor.ali.svideo.common.utils.DateTimeUtils;
import com.yhfor.ali.svideo.media.MediaInfo;
import com.yhfor.svideo.editor.AlivcEditView;
import com.yhfor.svideo.editor.bean.AlivcEditInputParam;
import com.yhfor.svideo.editor.bean.AlivcEditOutputParam;
import com.yhfor.svideo.editor.effects.control.EffectInfo;
import com.yhfor.svideo.editor.effects.control.UIEditorPage;
import com.yhfor.svideo.editor.effects.control.ViewStack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频编辑
 */
public class VideoEditActivity extends AppCompatActivity {
    /**
     * Receives the lifecycle, Back and activity-result callbacks that this activity forwards to
     * it.
     */
    private AlivcEditView editView;

    private AlivcEditInputParam mInputParam; // 输入参数
    /**
     * Built once in initData from mInputParam. The same object configures both the clip importer
     * and the editor, so both use identical output settings.
     */
    private AliyunVideoParam mVideoParam; // 处理后的参数

    private TextView tvPercent; // 合成进度
    private View vInfo; // 提示信息布局
    private AliyunIVodCompose mCompose; // 合成
    /**
     * Set at the start of startCompose and cleared only by the error or completion callback.
     * onResume, onPause and onBackPressed read it.
     */
    private boolean mComposeDoing; // 是否正在合成
    /**
     * Read from the "from" extra, with 0 as the default, and passed unchanged to the publish
     * screen.
     */
    private int fromType; // 来自于哪里
    /**
     * Starts as the "music" extra and may be null. Each MUSIC_SELECTED event replaces it, and the
     * latest value goes to the publish screen.
     */
    @Nullable
    private String musicPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 移除标题

        // 全屏
        if (!NotchUtil.isNotch()) {
            // Skipped when NotchUtil.isNotch() returns true, so on those devices the status bar is
            // not hidden.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Keeps the display awake for the whole screen, including a long compose.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_edit);
        editView = findViewById(R.id.edit_view);
        vInfo = findViewById(R.id.v_info);
        tvPercent = findViewById(R.id.tv_percent);
        // The empty listener makes the overlay clickable, so taps while it is shown are consumed
        // by it and do not reach the editor underneath.
        vInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fromType = getIntent().getIntExtra("from", 0);
        musicPath = getIntent().getStringExtra("music");

        // Must come first, because it sets mInputParam and mVideoParam, which the following lines
        // dereference.
        initData();
        ArrayList<MediaInfo> mediaInfos = mInputParam.getMediaInfos(); // 获取相册中选中的视频信息
        // getProjectJsonPath imports the clips and returns a path to the generated project
        // configuration, which is wrapped here as a file Uri for the editor.
        Uri uri = Uri.fromFile(new File(getProjectJsonPath(mediaInfos))); // 工程文件的url地址
        editView.setParam(mVideoParam, uri, mInputParam.isHasTailAnimation(), mInputParam.isHasWaterMark());
        editView.setReplaceMusic(mInputParam.isCanReplaceMusic()); // 是否可以换音乐
        // Record-music is switched by the same canReplaceMusic flag as music replacement.
        editView.setHasRecordMusic(mInputParam.isCanReplaceMusic());
        editView.setIsMixRecord(mInputParam.isMixRecorder()); // 是否是合拍录制

        // Starts MusicMainActivity without requesting a result, so nothing comes back through
        // onActivityResult. A selection is applied only when a MUSIC_SELECTED event reaches
        // onMessageEvent.
        editView.setMusicJump(new ViewStack.OnMusicClickListener() {
            @Override
            public void onMusicClick() {
                ActivityUtils.startActivity(MusicMainActivity.class);
            }
        });
        editView.setOnFinishListener(new AlivcEditView.OnFinishListener() {
            @Override
            public void onComplete(AlivcEditOutputParam outputParam) {
                // 进行下一步合成工作，以及跳转到发布页面
                startCompose(outputParam);
            }
        });

        // Events are delivered only between this registration and the unregister call at the top
        // of onDestroy.
        EventBus.getDefault().register(this);

        // The composer comes from the ComposeFactory singleton, is initialised with the
        // application context, and is released in onDestroy.
        mCompose = ComposeFactory.INSTANCE.getAliyunVodCompose();
        mCompose.init(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (editView != null) {
            editView.onResume();
        }
        // Composing follows the screen's visibility, and only while a job is active. onPause
        // pauses it and onResume resumes it.
        if (mComposeDoing) {
            mCompose.resumeCompose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (editView != null) {
            editView.onPause();
        }
        if (mComposeDoing) {
            mCompose.pauseCompose();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (editView != null) {
            editView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (editView != null) {
            editView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (editView != null) {
            editView.onDestroy();
        }
        // Nulled after release so the composer is released at most once.
        if (mCompose != null) {
            mCompose.release();
            mCompose = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (editView != null) {
            editView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // If editView.onBackPressed returns true, the editor has consumed Back. Otherwise Back
        // closes the screen, unless a compose is running, in which case only a toast is shown.
        if (editView != null ? !editView.onBackPressed() : true) {
            if (mComposeDoing) {
                ToastUtils.showShort("正在合成视频");
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Runs on the main thread. For MUSIC_SELECTED it casts the event object to a String path. It
     * then builds an AUDIO_MIX effect at weight 50 that covers the whole stream, and applies it
     * through the editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case MUSIC_SELECTED:
                musicPath = (String) event.getObject();
                EffectInfo effectInfo = new EffectInfo();
                effectInfo.setPath(musicPath);
                effectInfo.musicWeight = 50;
                effectInfo.startTime = 0;
                effectInfo.type = UIEditorPage.AUDIO_MIX;
                // The effect range and the stream range both run from 0 to the stream duration
                // divided by 1000. For example, 12000000 becomes 12000, so the track spans the
                // full video.
                effectInfo.endTime = editView.getEditor().getStreamDuration() / 1000;
                effectInfo.streamStartTime = 0;
                effectInfo.streamEndTime = editView.getEditor().getStreamDuration() / 1000;
                editView.onEffectChange(effectInfo);
                break;
            default:
                break;
        }
    }

    // 编辑器相关参数
    private void initData() {
        Intent intent = getIntent();
        int frameRate = intent.getIntExtra("mFrame", 30);
        int gop = intent.getIntExtra("mGop", 250);
        int ratioMode = intent.getIntExtra("mRatioMode", 3);
        VideoQuality videoQuality = (VideoQuality)intent.getSerializableExtra("mVideoQuality");
        if (videoQuality == null) {
            videoQuality = VideoQuality.SSD;
        }
        int resolutionMode = intent.getIntExtra("mResolutionMode", 3);
        VideoCodecs mVideoCodec = (VideoCodecs)intent.getSerializableExtra("mVideoCodec");
        if (mVideoCodec == null) {
            mVideoCodec = VideoCodecs.H264_HARDWARE;
        }
        int crf = intent.getIntExtra("mCrf", 23);
        float scaleRate = intent.getFloatExtra("mScaleRate", 1.f);
        VideoDisplayMode scaleMode = (VideoDisplayMode)intent.getSerializableExtra("mScaleMode");
        if (scaleMode == null) {
            scaleMode = VideoDisplayMode.FILL;
        }
        boolean hasTailAnimation = intent.getBooleanExtra("mHasTailAnimation", false);
        boolean canReplaceMusic = intent.getBooleanExtra("canReplaceMusic", true);
        // Has no fallback and is null if the extra is absent. startEdit never launches with a null
        // or empty list.
        ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra("mediaInfos");
        boolean hasWaterMark = intent.getBooleanExtra("hasWaterMark", false);
        boolean isMixRecord = intent.getBooleanExtra("isMixRecord", false);

        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(frameRate)
                .setGop(gop)
                .setRatio(ratioMode)
                .setVideoQuality(videoQuality)
                .setResolutionMode(resolutionMode)
                .setVideoCodec(mVideoCodec)
                .setCrf(crf)
                .setScaleRate(scaleRate)
                .setScaleMode(scaleMode)
                .setHasTailAnimation(hasTailAnimation)
                .setCanReplaceMusic(canReplaceMusic)
                .addMediaInfos(mediaInfos)
                .setHasWaterMark(hasWaterMark)
                .setIsMixRecorder(isMixRecord)
                .build();

        // Mix-record sessions use generateMixVideoParam and all others use generateVideoParam.
        if (isMixRecord) {
            mVideoParam = mInputParam.generateMixVideoParam();
        } else {
            mVideoParam = mInputParam.generateVideoParam();
        }
    }

    // 获取编辑器工程配置文件的路径
    private String getProjectJsonPath(List<MediaInfo> clipList) {
        AliyunIImport importor = AliyunImportCreator.getImportInstance(this);
        importor.setVideoParam(mVideoParam);
        int size = clipList.size();
        for (int index = 0; index < size; index++) {
            MediaInfo mediaInfo = clipList.get(index);
            // Each video clip spans from startTime to startTime plus duration, so a start of 2000
            // with a duration of 5000 gives 2000 to 7000. Images get only a duration. Any other
            // mime type is skipped.
            if (mediaInfo.mimeType.startsWith("video")) {
                importor.addMediaClip(new AliyunVideoClip.Builder()
                        .source(mediaInfo.filePath)
                        .startTime(mediaInfo.startTime)
                        .endTime(mediaInfo.startTime + mediaInfo.duration)
                        .build());
            } else if (mediaInfo.mimeType.startsWith("image")) {
                importor.addMediaClip(new AliyunImageClip.Builder()
                        .source(mediaInfo.filePath)
                        .duration(mediaInfo.duration)
                        .build());
            }
        }
        String mProjectConfigure = importor.generateProjectConfigure();
        importor.release();
        return mProjectConfigure;
    }

    // 合成
    private void startCompose(final AlivcEditOutputParam outputParam) {
        mComposeDoing = true;
        String time = DateTimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis());
        final String mOutputPath = Constants.SDCardConstants.OUTPUT_PATH_DIR + time + "-compose.mp4";
        vInfo.setVisibility(View.VISIBLE);
        mCompose.compose(outputParam.getConfigPath(), mOutputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vInfo.setVisibility(View.GONE);
                        ToastUtils.showShort("合成失败");
                        // Clearing the flag lets Back close the screen again. The user stays in
                        // the editor and can retry.
                        mComposeDoing = false;
                    }
                });
            }

            @Override
            public void onComposeProgress(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the raw progress value with a percent sign, so 42 becomes "42%".
                        tvPercent.setText(progress + "%");
                    }
                });
            }

            @Override
            public void onComposeCompleted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vInfo.setVisibility(View.GONE);
                    }
                });

                // Sends the publish screen the thumbnail from the editor's output, the editor
                // duration, the origin, the latest musicPath and the composed file path.
                Intent intent = new Intent(VideoEditActivity.this, VideoPublishActivity.class);
                intent.putExtra("video_thumbnail", outputParam.getThumbnailPath());
                intent.putExtra("duration", editView.getEditor().getDuration());
                intent.putExtra("from", fromType);
                intent.putExtra("music", musicPath);
                intent.putExtra("output", mOutputPath);

                startActivity(intent);
                // Cleared only after the publish screen has been started, so Back stays blocked
                // until then.
                mComposeDoing = false;
            }
        });
    }

    /**
     * 跳转到编辑页面，带参数初始化；
     *
     * @param context      上下文
     * @param inputParam   输入参数 {@link AlivcEditInputParam}.
     * @param musicPath    本地音乐路径
     */
    public static void startEdit(Context context, AlivcEditInputParam inputParam,
                                 int fromType, String musicPath) {
        // Returns silently for a null param or a null or empty media list, so the editor is never
        // opened without clips.
        if (inputParam == null || inputParam.getMediaInfos() == null
                || inputParam.getMediaInfos().size() == 0) {
            return;
        }
        // These keys must match the ones initData reads. If one side is renamed alone, initData
        // falls back to its default value.
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("mFrame", inputParam.getFrameRate());
        intent.putExtra("mGop", inputParam.getGop());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("mVideoQuality", inputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
        intent.putExtra("mCrf", inputParam.getCrf());
        intent.putExtra("mScaleRate", inputParam.getScaleRate());
        intent.putExtra("mScaleMode", inputParam.getScaleMode());
        intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
        intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
        intent.putExtra("isMixRecord", inputParam.isMixRecorder());
        intent.putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());

        intent.putExtra("from", fromType);
        intent.putExtra("music", musicPath);
        context.startActivity(intent);
    }
}
