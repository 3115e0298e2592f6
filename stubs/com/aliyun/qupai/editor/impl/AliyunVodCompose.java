/*
 * Stand-in for the Aliyun short-video composer and VOD uploader (a renderer and a storage
 * service). A compose renders nothing: it reports 100% and completion on the main Looper (held
 * back while paused). An upload sends nothing: for the upload address and auth the backend handed
 * out it reports the file's size as progress and then success on the main Looper; without an
 * address or auth it reports failure. While an upload's callback runs, getState tells an image
 * upload from a video upload.
 */
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

import java.io.File;

public class AliyunVodCompose implements AliyunIVodCompose {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AliyunComposeState state = AliyunComposeState.STATE_IDLE;
    private boolean composePaused;
    private AliyunIComposeCallBack composeCallBack;
    private boolean uploadPaused;
    private Runnable pendingUpload;

    @Override
    public int init(Context context) {
        return 0;
    }

    @Override
    public int compose(String configPath, String outputPath, AliyunIComposeCallBack callBack) {
        state = AliyunComposeState.STATE_COMPOSING;
        composeCallBack = callBack;
        handler.post(finishCompose);
        return 0;
    }

    private final Runnable finishCompose = new Runnable() {
        @Override
        public void run() {
            if (composePaused || composeCallBack == null) return;
            AliyunIComposeCallBack callBack = composeCallBack;
            composeCallBack = null;
            state = AliyunComposeState.STATE_IDLE;
            callBack.onComposeProgress(100);
            callBack.onComposeCompleted();
        }
    };

    @Override
    public int pauseCompose() {
        composePaused = true;
        return 0;
    }

    @Override
    public int resumeCompose() {
        composePaused = false;
        handler.post(finishCompose);
        return 0;
    }

    @Override
    public int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_IMAGE_UPLOADING, imagePath, uploadAddress, uploadAuth, callBack);
    }

    @Override
    public int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_VIDEO_UPLOADING, videoPath, uploadAddress, uploadAuth, callBack);
    }

    private int upload(final AliyunComposeState uploading, String path, String uploadAddress, String uploadAuth,
                       final AliyunIVodUploadCallBack callBack) {
        state = uploading;
        final boolean granted = !TextUtils.isEmpty(uploadAddress) && !TextUtils.isEmpty(uploadAuth);
        final long size = path == null ? 0 : new File(path).length();
        pendingUpload = new Runnable() {
            @Override
            public void run() {
                if (uploadPaused || pendingUpload != this) return;
                pendingUpload = null;
                if (granted) {
                    callBack.onUploadProgress(size, size);
                    callBack.onUploadSucceed();
                } else {
                    callBack.onUploadFailed("InvalidUploadAuth", "no upload address or auth");
                }
                // A callback that starts the next upload leaves that upload's state in place.
                if (pendingUpload == null && state == uploading) state = AliyunComposeState.STATE_IDLE;
            }
        };
        handler.post(pendingUpload);
        return 0;
    }

    @Override
    public int pauseUpload() {
        uploadPaused = true;
        return 0;
    }

    @Override
    public int resumeUpload() {
        uploadPaused = false;
        if (pendingUpload != null) handler.post(pendingUpload);
        return 0;
    }

    @Override
    public int cancelUpload() {
        pendingUpload = null;
        state = AliyunComposeState.STATE_IDLE;
        return 0;
    }

    @Override
    public AliyunComposeState getState() {
        return state;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        composeCallBack = null;
        pendingUpload = null;
        state = AliyunComposeState.STATE_IDLE;
    }
}
