/*
 * Stand-in for the Hyphenate chat service's client, with no server: login takes any user and
 * password and logout always succeeds, each reporting onSuccess on the main Looper as the real
 * one reports asynchronously. Messages live in memory in its chat manager.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void login(String username, String password, final EMCallBack callback) {
        currentUser = username;
        succeed(callback);
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        succeed(callback);
    }

    private void succeed(final EMCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** The signed-in user's name, or null when no one is signed in. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
