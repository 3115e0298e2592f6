/*
 * Replacement for OkGo's com.lzy.okgo.model.Progress: how far a download is, handed to
 * AbsCallback.downloadProgress.
 */
package com.lzy.okgo.model;

public class Progress {
    /** Bytes done over total bytes, from 0 to 1; stays 0 while the total is unknown, 1 at the end. */
    public float fraction;
}
