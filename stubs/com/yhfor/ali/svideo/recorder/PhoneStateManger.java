/*
 * Stand-in for the short-video recorder's phone-state watcher (a device): listens to no phone, so
 * no call state is ever reported.
 */
package com.yhfor.ali.svideo.recorder;

import android.content.Context;

public class PhoneStateManger {
    public interface OnPhoneStateChangeListener {
        void stateIdle();

        void stateOff();

        void stateRinging();
    }

    public PhoneStateManger(Context context) {
    }

    public void registerPhoneStateListener() {
    }

    public void unRegisterPhoneStateListener() {
    }

    public void setOnPhoneStateChangeListener(OnPhoneStateChangeListener listener) {
    }
}
