/*
 * Replacement for OkGo's com.lzy.okgo.callback.FileCallback, over OkHttp 3.14.9: saves the
 * response body as destFileName in the folder destFileDir, reports the progress on the main
 * thread through downloadProgress, and hands back the saved File. A folder or file that cannot be
 * made or written gives a StorageException.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes the body to the given folder and name, posting progress at most every 100 ms. Unlike
 * OkGo, a null or empty folder or name gets no default from storage or the response, and each
 * Progress carries only fraction, with no sizes or speed.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new StorageException("cannot create folder " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        if (body == null) return null;
        long total = body.contentLength();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new StorageException("cannot write " + file);
        }
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = body.byteStream()) {
            byte[] buffer = new byte[8192];
            long done = 0;
            long lastReport = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                long now = SystemClock.uptimeMillis();
                if (total > 0 && now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(main, (float) done / total);
                }
            }
        } finally {
            out.close();
        }
        postProgress(main, 1f);
        return file;
    }

    private void postProgress(Handler main, float fraction) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
