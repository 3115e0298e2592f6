/*
 * Receives the Getui push events for the app (registered by MainActivity). When the push service
 * reports this device's client id, it is posted as PUSH_INIT, on which MainActivity saves the id
 * with the server and signs in to chat.
 */
package com.brarano.getui;

import android.content.Context;

import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.igexin.sdk.GTIntentService;

import org.greenrobot.eventbus.EventBus;

public class YjhIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        EventBus.getDefault().post(new EventModel(EventType.PUSH_INIT, clientId));
    }
}
