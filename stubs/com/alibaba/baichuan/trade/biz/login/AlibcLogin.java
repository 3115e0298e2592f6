/*
 * Stand-in for the Alibaba Baichuan sign-in (Taobao sign-in service): there is no Taobao account
 * service here, so no one is ever signed in, a sign-in reports that the user cancelled, and a
 * sign-out succeeds; each on the main Looper as the real one reports asynchronously.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    /** The failure code reported when the user leaves the sign-in. */
    private static final int CODE_CANCEL = 10003;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(CODE_CANCEL, "login cancelled");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, null, null);
            }
        });
    }
}
