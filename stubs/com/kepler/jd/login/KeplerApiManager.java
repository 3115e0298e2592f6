/*
 * Stand-in for the JD Kepler app opener (JD app and sign-in service): there is no JD app here, so
 * opening a page reports that it has started and then that the JD app is not installed, on the
 * main Looper as the real one reports asynchronously.
 */
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    /** Status: the open request has started. */
    private static final int STATUS_START = 1;
    /** Status: the JD app is not installed. */
    private static final int STATUS_NOT_INSTALLED = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, final String url, KeplerAttachParameter parameter,
                                         final OpenAppAction action) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                action.onStatus(STATUS_START, url);
                action.onStatus(STATUS_NOT_INSTALLED, url);
            }
        });
        return new KelperTask();
    }
}
