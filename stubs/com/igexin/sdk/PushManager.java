/*
 * Stand-in for the Getui push service's client: there is no push server here, so no message is
 * ever pushed. Registering the app's intent service registers this device as the service does:
 * the device gets a client id (made once, kept in the app's preferences), which is reported to a
 * new instance of that service on the main Looper. Starting and stopping do nothing.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(final Context context, final Class<? extends GTIntentService> userIntentService) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        if (!prefs.contains("client_id")) {
            prefs.edit().putString("client_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        final String clientId = prefs.getString("client_id", null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    userIntentService.getDeclaredConstructor().newInstance().onReceiveClientId(context, clientId);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public void stopService(Context context) {
    }
}
