/*
 * Stand-in for the EaseUI chat UI kit (part of the chat service): init needs no work and the
 * notifier keeps its provider.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** options: the chat service's settings; the stand-in has none. */
    public boolean init(Context context, Object options) {
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
