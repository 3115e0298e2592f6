/*
 * Stand-in for the Aliyun short-video composer and VOD uploader interface (a renderer and a
 * storage service): compose, upload and their states and callbacks.
 */
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunIVodCompose {
    enum AliyunComposeState {
        STATE_IDLE,
        STATE_COMPOSING,
        STATE_IMAGE_UPLOADING,
        STATE_VIDEO_UPLOADING
    }

    interface AliyunIVodUploadCallBack {
        void onUploadSucceed();

        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadRetry(String code, String message);

        void onUploadRetryResume();

        void onUploadFailed(String code, String message);

        void onUploadTokenExpired();
    }

    int init(Context context);

    int compose(String configPath, String outputPath, AliyunIComposeCallBack callBack);

    int pauseCompose();

    int resumeCompose();

    int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack);

    int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack);

    int pauseUpload();

    int resumeUpload();

    int cancelUpload();

    AliyunComposeState getState();

    void release();
}
