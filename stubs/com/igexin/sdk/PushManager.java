/*
 * Stand-in for the Getui push service's client: there is no push server here, so starting,
 * registering and stopping do nothing and no client id is ever reported.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
    }

    public void stopService(Context context) {
    }
}
