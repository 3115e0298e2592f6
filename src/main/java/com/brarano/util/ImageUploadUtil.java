/*
 * Uploads local pictures one after another through the screen's Aliyun VOD composer. For each
 * path it asks the backend (AliUpload/image_auth) for an upload address, auth and the URL the
 * picture will have, then hands the file to the composer. When every picture is up, the listener
 * gets their URLs joined by commas, in the order of the paths given.
 *
 * A screen may pass its own upload callback (VideoPublishActivity uploads its video through the
 * same one); that callback must then call toNext when a picture is up. Without one, this class
 * uses its own, which moves on by itself and toasts a failure.
 */
package com.brarano.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.blankj.utilcode.util.ToastUtils;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ImageUploadAuth;
import com.brarano.model.LoginInfo;
import com.brarano.net.JsonCallback;
import com.brarano.net.NetWorker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploadUtil {

    private final AliyunIVodCompose compose;
    private final onUploadFinishListener listener;
    private final AliyunIVodCompose.AliyunIVodUploadCallBack uploadCallBack;
    private final NetWorker netWorker;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private List<String> paths = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private String currentUrl;
    private boolean uploading;

    public ImageUploadUtil(Context context, AliyunIVodCompose compose, onUploadFinishListener listener,
                           AliyunIVodCompose.AliyunIVodUploadCallBack uploadCallBack) {
        this.compose = compose;
        this.listener = listener;
        this.uploadCallBack = uploadCallBack != null ? uploadCallBack : ownCallBack;
        this.netWorker = new NetWorker(this);
    }

    /**
     * Starts uploading the given local paths; a list that is still being uploaded is dropped.
     */
    public void startUpload(List<String> paths) {
        OkGo.getInstance().cancelTag(this);
        if (uploading) {
            compose.cancelUpload();
        }
        this.paths = new ArrayList<>(paths);
        urls.clear();
        uploading = true;
        uploadNext();
    }

    /**
     * Called when the picture being uploaded is up: keeps its URL and goes on with the next one,
     * or reports all URLs when it was the last.
     */
    public void toNext() {
        if (!uploading) {
            return;
        }
        urls.add(currentUrl);
        if (urls.size() < paths.size()) {
            uploadNext();
        } else {
            uploading = false;
            final String joined = join(urls);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(joined);
                }
            });
        }
    }

    public void onResume() {
        if (uploading) {
            compose.resumeUpload();
        }
    }

    public void onPause() {
        if (uploading) {
            compose.pauseUpload();
        }
    }

    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        if (uploading) {
            uploading = false;
            compose.cancelUpload();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void uploadNext() {
        final String path = paths.get(urls.size());
        final List<String> list = paths;
        netWorker.imageUploadAuthGet(getToken(), new File(path).getName(), new JsonCallback<BaseModel<ImageUploadAuth>>() {
            @Override
            public void onSuccess(Response<BaseModel<ImageUploadAuth>> response) {
                ImageUploadAuth auth = response.body().getInfor();
                if (!uploading || list != paths) {
                    return;
                }
                if (auth == null) {
                    fail("获取凭证失败");
                    return;
                }
                currentUrl = auth.getImage_url();
                compose.uploadImageWithVod(path, auth.getUpload_address(), auth.getUpload_auth(), uploadCallBack);
            }

            @Override
            public void onError(Response<BaseModel<ImageUploadAuth>> response) {
                if (list != paths) {
                    return;
                }
                // JsonCallback has shown the reason; a screen's own callback still hears of the
                // failure, so that it can close its progress.
                super.onError(response);
                uploading = false;
                if (uploadCallBack != ownCallBack) {
                    uploadCallBack.onUploadFailed("", "获取凭证失败");
                }
            }
        });
    }

    private void fail(String message) {
        uploading = false;
        uploadCallBack.onUploadFailed("", message);
    }

    private static String getToken() {
        LoginInfo loginInfo = YjhApplication.getInstance().getLoginInfo();
        return loginInfo == null ? "" : loginInfo.getToken();
    }

    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    private final AliyunIVodCompose.AliyunIVodUploadCallBack ownCallBack = new AliyunIVodCompose.AliyunIVodUploadCallBack() {
        @Override
        public void onUploadSucceed() {
            toNext();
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

        @Override
        public void onUploadFailed(String code, final String message) {
            uploading = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(message);
                }
            });
        }

        @Override
        public void onUploadTokenExpired() {
        }
    };

    public interface onUploadFinishListener {
        void onFinish(String urls);
    }
}
