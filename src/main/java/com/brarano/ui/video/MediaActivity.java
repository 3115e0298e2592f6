/*
 * Imports a video from the device for editing: the recorder's local button opens it through
 * startImport with the editor settings to use. The user picks a video with the system picker; its
 * file path and duration become the one clip of the editor's input, and VideoEditActivity opens
 * with the settings given here. The screen stays underneath until the publish screen closes the
 * whole flow.
 */
package com.brarano.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.yhfor.ali.svideo.media.MediaInfo;
import com.yhfor.svideo.editor.bean.AlivcEditInputParam;

import java.util.ArrayList;

public class MediaActivity extends YjhActivity {

    /**
     * Request code used to match the picker's reply in onActivityResult.
     */
    private static final int REQUEST_PICK = 1;

    /**
     * Opens the import screen; the settings travel as extras and are read back in toEdit.
     */
    public static void startImport(Activity activity, AlivcEditInputParam param, int fromType) {
        Intent intent = new Intent(activity, MediaActivity.class);
        intent.putExtra("mFrame", param.getFrameRate());
        intent.putExtra("mGop", param.getGop());
        intent.putExtra("mRatioMode", param.getRatio());
        intent.putExtra("mVideoQuality", param.getVideoQuality());
        intent.putExtra("mResolutionMode", param.getResolutionMode());
        intent.putExtra("mVideoCodec", param.getVideoCodec());
        intent.putExtra("mScaleMode", param.getScaleMode());
        intent.putExtra("mHasTailAnimation", param.isHasTailAnimation());
        intent.putExtra("from", fromType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("本地视频");
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_pick) {
                    // Asks any app that can supply a video, through ACTION_GET_CONTENT, for a
                    // content of type video.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    startActivityForResult(intent, REQUEST_PICK);
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_pick).setOnClickListener(click);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns quietly if the user cancels, if the reply answers another request or if it
        // carries no uri.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = null;
        int duration = 0;
        // A file uri already holds the path, but its duration stays 0 here and is read from the
        // file below.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // For other uris, the media store is asked for the DATA column (the file path) and the
            // DURATION column in milliseconds. If no row matches, path stays null.
            Cursor cursor = getContentResolver().query(uri,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                    duration = cursor.getInt(1);
                }
                cursor.close();
            }
        }
        // Without a readable path the editor cannot open the clip, so a toast says the video
        // cannot be read and the flow stops.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showShort("无法读取该视频");
            return;
        }
        // A missing or zero duration from the media store is read from the file's own metadata
        // instead.
        if (duration <= 0) {
            duration = readDuration(path);
        }
        toEdit(path, duration);
    }

    /**
     * Returns the duration in milliseconds from the file's metadata. It returns 0 if the key is
     * missing, the source cannot be set or the value does not parse.
     */
    private int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release is wrapped separately so that a failure there cannot replace the
                // returned value.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void toEdit(String path, int duration) {
        // The picked video becomes the single clip of the edit, starting at 0.
        MediaInfo info = new MediaInfo();
        info.filePath = path;
        info.startTime = 0;
        info.mimeType = "video";
        info.duration = duration;
        ArrayList<MediaInfo> infos = new ArrayList<>();
        infos.add(info);

        Intent intent = getIntent();
        // Settings missing from the intent fall back to a frame rate of 30, a gop of 250, ratio
        // and resolution modes of 3 and no tail animation. The three serializable settings have no
        // fallback and are null when absent.
        AlivcEditInputParam param = new AlivcEditInputParam.Builder()
                .setFrameRate(intent.getIntExtra("mFrame", 30))
                .setGop(intent.getIntExtra("mGop", 250))
                .setRatio(intent.getIntExtra("mRatioMode", 3))
                .setVideoQuality((VideoQuality) intent.getSerializableExtra("mVideoQuality"))
                .setResolutionMode(intent.getIntExtra("mResolutionMode", 3))
                .setVideoCodec((VideoCodecs) intent.getSerializableExtra("mVideoCodec"))
                .setScaleMode((VideoDisplayMode) intent.getSerializableExtra("mScaleMode"))
                .setHasTailAnimation(intent.getBooleanExtra("mHasTailAnimation", false))
                .addMediaInfos(infos)
                .build();
        // Hands the clip and settings to the editor together with the caller's "from" value, which
        // defaults to 0.
        VideoEditActivity.startEdit(this, param, intent.getIntExtra("from", 0), null);
    }
}
