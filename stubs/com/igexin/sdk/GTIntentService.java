/*
 * Stand-in for the Getui push service's base for the app's receiver of push events: a plain
 * service. The stand-in push client reports the client id to a new instance of it.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with the client id the push service registered this device under. */
    public void onReceiveClientId(Context context, String clientId) {
    }
}
