/*
 * Replacement for OkGo's com.lzy.okgo.callback.AbsCallback: the callback a request is executed
 * with. onStart runs on the main thread before the request is sent, convertResponse on the
 * network thread, and onSuccess or onError followed by onFinish on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns a 2xx response into the body; whatever it throws is handed to onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Download progress, on the main thread. */
    public void downloadProgress(Progress progress) {
    }
}
