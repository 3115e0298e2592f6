/*
 * Runs a full-screen camera recording screen built on AliyunSVideoRecordView. onCreate fixes the
 * recording parameters in mInputParam and hands them to the view in initRecord. It also starts two
 * background tasks: one scans a filter directory, and one starts 700 ms later, copies resource
 * files and then enables face tracking. Preview runs only between onResume and onPause; a finished
 * recording is passed with the same parameters to VideoEditActivity. Music chosen elsewhere
 * arrives through EventBus, and a phone-state listener held from onStart to onStop mutes recording
 * during calls.
 */
package com.brarano.ui.video;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.brarano.R;
import com.brarano.util.EventModel;
import com.brarano.util.NotchUtil;
import com.aliyun.common.utils.MySystemParams;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yhfor.ali.svideo.base.Constants;
import com.yhfor.ali.svideo.base.widget.ProgressDialog;
import com.yhfor.ali.svideo.media.MediaInfo;
import com.yhfor.ali.svideo.recorder.PhoneStateManger;
import com.yhfor.ali.svideo.recorder.bean.AlivcRecordInputParam;
import com.yhfor.ali.svideo.recorder.bean.RenderingMode;
import com.yhfor.ali.svideo.recorder.mix.AlivcRecorderFactory;
import com.yhfor.ali.svideo.recorder.util.RecordCommon;
import com.yhfor.ali.svideo.recorder.view.AliyunSVideoRecordView;
import com.yhfor.svideo.editor.bean.AlivcEditInputParam;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录制
 */
public class VideoRecordActivity extends AppCompatActivity {

    /* 音乐 */
    private boolean isUseMusic;
    private String musicPath;

    /**
     * Read from the "from" extra with default 0 and forwarded to the edit and import screens; the
     * value 2 also changes the ratio chosen in onLocalClick.
     */
    private int fromType;
    private AliyunSVideoRecordView mRecordView;

    // 录制的输入参数，包含分辨率，帧率等
    private AlivcRecordInputParam mInputParam;
    /**
     * Created lazily in onStart and set to null in onStop, so each visible period registers a
     * fresh listener.
     */
    private PhoneStateManger phoneStateManger;
    // 是否通话中
    private boolean isCalling = false;

    /**
     * Both task handles are kept only so onDestroy can cancel them.
     */
    private AsyncTask<Void, Void, Void> copyAssetsTask;
    private AsyncTask<Void, Void, Void> initAssetPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MySystemParams.getInstance().init(this);
        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // The fullscreen flag is set only when NotchUtil reports no notch; otherwise the status
        // bar stays visible.
        if (!NotchUtil.isNotch()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Uses the thread pool rather than the default serial executor, so this task and
        // CopyAssetsTask do not wait on each other.
        initAssetPath = new AssetPathInitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        setContentView(R.layout.activity_video_record);

        mRecordView = (AliyunSVideoRecordView) findViewById(R.id.record_view);
        fromType = getIntent().getIntExtra("from", 0);
        // May be null; initRecord only preselects music when this path is non-blank after
        // trimming.
        musicPath = getIntent().getStringExtra("music");

        // 清空输出目录
        FileUtils.deleteFilesInDir(Constants.SDCardConstants.OUTPUT_PATH_DIR);
        // 初始化录制输入参数，默认设置以下参数
        mInputParam = new AlivcRecordInputParam.Builder()
                // 分辨率
                .setResolutionMode(3)
                // 比例
                .setRatioMode(2)
                // 最大录制时长，ms
                .setMaxDuration(300 * 1000)
                // 最小录制时长，ms
                .setMinDuration(5 * 1000)
                // GOP
                .setGop(250)
                // 帧率
                .setFrame(30)
                // 视频质量
                .setVideoQuality(VideoQuality.SSD)
                // 视频编码器
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                // 渲染方式
                .setVideoRenderingMode(RenderingMode.Race)
                // 是否前置摄像头左右翻转
                .setIsUseFlip(false)
                .setSvideoRace(false)
                .build();

        // 初始化录制并预览
        initRecord();

        // 延时拷贝资源文件
        new Handler() .postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 700 ms after onCreate; the handle is stored so onDestroy
                // can cancel the copy.
                copyAssetsTask = new CopyAssetsTask(VideoRecordActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } , 700);
        // Registered in onCreate and unregistered only in onDestroy, so MUSIC_SELECTED events
        // still arrive while another screen, such as MusicMainActivity, is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initPhoneStateManger();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The back and complete listeners are set again on every resume, replacing the previous
        // instances.
        mRecordView.onResume();
        mRecordView.startPreview();
        mRecordView.setBackClickListener(new AliyunSVideoRecordView.OnBackClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        mRecordView.setCompleteListener(new AliyunSVideoRecordView.OnFinishListener() {
            @Override
            public void onComplete(String source, int duration, int ratio) {
                // The recording becomes a single MediaInfo starting at 0 with the duration
                // reported by the view.
                ArrayList<MediaInfo> infoList = new ArrayList<>();
                MediaInfo info = new MediaInfo();
                info.filePath = source;
                info.startTime = 0;
                info.mimeType = "video";
                info.duration = duration;
                infoList.add(info);

                // Reuses the recording's GOP, frame rate, quality, codec and resolution, but takes
                // the ratio from the callback rather than mInputParam's ratio mode; music can be
                // replaced only if isUseMusic was set by the intent or an event.
                AlivcEditInputParam editInputParam = new AlivcEditInputParam.Builder()
                        .setHasTailAnimation(false)
                        .addMediaInfos(infoList)
                        .setCanReplaceMusic(isUseMusic)
                        .setGop(mInputParam.getGop())
                        .setFrameRate(mInputParam.getFrame())
                        .setVideoQuality(mInputParam.getVideoQuality())
                        .setVideoCodec(mInputParam.getVideoCodec())
                        .setRatio(ratio)
                        .setResolutionMode(mInputParam.getResolutionMode())
                        .build();

                VideoEditActivity.startEdit(VideoRecordActivity.this, editInputParam, fromType, musicPath);
            }
        });
    }

    @Override
    protected void onPause() {
        // Preview and the view are paused before super.onPause, mirroring onResume's order.
        mRecordView.onPause();
        mRecordView.stopPreview();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null-checked because this method nulls the manager, and onStop can run again after a
        // restart.
        if (phoneStateManger != null) {
            phoneStateManger.setOnPhoneStateChangeListener(null);
            phoneStateManger.unRegisterPhoneStateListener();
            phoneStateManger = null;
        }
        if (mRecordView != null) {
            mRecordView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The recorder is released before the tasks are cancelled; the EventBus registration from
        // onCreate is removed here.
        mRecordView.destroyRecorder();
        EventBus.getDefault().unregister(this);

        if (copyAssetsTask != null) {
            // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the task's
            // face-track setup is skipped; its dialog is dismissed here.
            copyAssetsTask.cancel(true);
            ProgressDialog dialog = ((CopyAssetsTask) copyAssetsTask).progressBar;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            copyAssetsTask = null;
        }
        if (initAssetPath != null) {
            initAssetPath.cancel(true);
            initAssetPath = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // isCalling holds the last state seen before onStop removed the listener, so the toast
        // reflects the call state when the screen was hidden.
        if (isCalling) {
            ToastUtils.showShort("通话中, 录制时静音");
        }
    }

    /**
     * MAIN thread mode keeps the calls on mRecordView on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            // Only MUSIC_SELECTED is handled; other event types fall through unchanged.
            case MUSIC_SELECTED:
                musicPath = (String) model.getObject();
                mRecordView.musicSelected(musicPath);
                isUseMusic = true;
                break;
        }
    }

    /**
     * Holds the activity weakly and calls setAssetPath on a worker thread, skipping the call if
     * the activity has already been collected.
     */
    private static class AssetPathInitTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference<VideoRecordActivity> weakReference;

        AssetPathInitTask(VideoRecordActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            VideoRecordActivity activity = weakReference.get();
            if (null != activity)
                activity.setAssetPath();
            return null;
        }
    }

    /**
     * 拷贝资源文件任务，使用了弱引用，防止泄漏
     */
    private static class CopyAssetsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created on the UI thread in onPreExecute; stays null if the activity was gone or
         * finishing at that point.
         */
        ProgressDialog progressBar;
        private WeakReference<VideoRecordActivity> weakReference;

        CopyAssetsTask(VideoRecordActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            VideoRecordActivity activity = weakReference.get();
            if (null == activity || activity.isFinishing())
                return;

            progressBar = new ProgressDialog(activity);
            progressBar.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by the user, so the screen is blocked until
            // onPostExecute closes it.
            progressBar.setCancelable(false); // 设置是否可以通过点击Back键取消
            progressBar.setProgressStyle(0);
            progressBar.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            VideoRecordActivity activity = weakReference.get();
            if (null != activity) {
                // The file copy runs off the UI thread and is skipped if the activity has been
                // collected.
                RecordCommon.copyAll(activity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            VideoRecordActivity activity = weakReference.get();
            if (null == activity || activity.isFinishing())
                return;
            // Face tracking is configured only after the copied files are in place.
            activity.mRecordView.setFaceTrackModePath();
        }
    }

    /***
     * 收集滤镜目录下的文件路径
     */
    private void setAssetPath() {
        // Looks in the "AliyunDemo/filter" folder under the app's cache directory as returned by
        // StorageUtils.
        String sdcardPath = StorageUtils.getCacheDirectory(VideoRecordActivity.this)
                .getAbsolutePath() + File.separator + "AliyunDemo" + File.separator;
        String animPath = sdcardPath + "filter";
        File file = new File(animPath);
        String[] list = file.list();
        // File.list returns null when the path is missing or not a directory, so both that case
        // and an empty folder end here.
        if (list == null || list.length == 0) {
            return;
        }
        String[] paths = new String[list.length + 1];
        paths[0] = null;
        int i = 1;
        for (String name : list) {
            String path = file.getPath() + File.separator + name;
            paths[i++] = path;
        }

    }

    /**
     * Must run after mInputParam is built; it copies each parameter onto the view before the
     * recorder is attached.
     */
    private void initRecord() {
        mRecordView.setActivity(this);
        mRecordView.setResolutionMode(mInputParam.getResolutionMode());
        mRecordView.setRatioMode(mInputParam.getRatioMode());
        mRecordView.setMaxRecordTime(mInputParam.getMaxDuration());
        mRecordView.setMinRecordTime(mInputParam.getMinDuration());
        mRecordView.setGop(mInputParam.getGop());
        mRecordView.setVideoQuality(mInputParam.getVideoQuality());
        mRecordView.setVideoCodec(mInputParam.getVideoCodec());
        mRecordView.setRenderingMode(mInputParam.getmRenderingMode());
        mRecordView.isUseFlip(mInputParam.isUseFlip());
        mRecordView.setSvideoRace(mInputParam.isSvideoRace());
        mRecordView.setRecorder(AlivcRecorderFactory.createAlivcRecorderFactory(AlivcRecorderFactory.RecorderType.GENERAL, this));
        mRecordView.setOnOuterClickListener(new AliyunSVideoRecordView.OnOuterClickListener() {
            @Override
            public void onMusicClick() {
                ActivityUtils.startActivity(MusicMainActivity.class);
            }

            @Override
            public void onLocalClick() {
                // A fromType of 2 gives ratio 2, and any other value (including the default 0)
                // gives ratio 3; import always uses SSD quality, hardware H264 and FILL scaling.
                final int ratio = fromType != 2 ? 3 : 2;
                AlivcEditInputParam editInputParam = new AlivcEditInputParam.Builder()
                        .setResolutionMode(3)
                        .setRatio(ratio)
                        .setVideoQuality(VideoQuality.SSD)
                        .setVideoCodec(VideoCodecs.H264_HARDWARE)
                        // 是否显示视频片尾动画
                        .setHasTailAnimation(false)
                        // 设置视频填充模式
                        .setScaleMode(VideoDisplayMode.FILL)
                        .build();
                MediaActivity.startImport(VideoRecordActivity.this, editInputParam, fromType);
            }
        });
        // Music passed in the intent is selected before the first preview, just as an EventBus
        // selection would select it.
        if (!StringUtils.isTrimEmpty(musicPath)) {
            mRecordView.musicSelected(musicPath);
            isUseMusic = true;
        }
    }

    /**
     * 初始化电话状态管理器
     */
    private void initPhoneStateManger() {
        // The guard prevents a second registration if onStart runs while a manager still exists.
        if (phoneStateManger == null) {
            phoneStateManger = new PhoneStateManger(this);
            phoneStateManger.registerPhoneStateListener();
            phoneStateManger.setOnPhoneStateChangeListener(new PhoneStateManger.OnPhoneStateChangeListener() {
                @Override
                public void stateIdle() {
                    // Idle unmutes recording, while off-hook and ringing both mute it; isCalling
                    // follows the same three states.
                    mRecordView.setRecordMute(false);
                    isCalling = false;
                }

                @Override
                public void stateOff() {
                    mRecordView.setRecordMute(true);
                    isCalling = true;
                }

                @Override
                public void stateRinging() {
                    mRecordView.setRecordMute(true);
                    isCalling = true;
                }
            });
        }
    }
}
