/*
 * Stand-in for the Getui push service's base for the app's own push service: a plain service
 * that the stand-in push client never starts.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
