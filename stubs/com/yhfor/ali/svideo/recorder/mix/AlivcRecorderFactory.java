/*
 * Stand-in for the short-video recorder factory (a camera device): hands out a recorder that
 * records nothing.
 */
package com.yhfor.ali.svideo.recorder.mix;

import android.content.Context;

public class AlivcRecorderFactory {
    public enum RecorderType {
        GENERAL
    }

    /** A recorder with no camera behind it. */
    public static class Recorder {
    }

    public static Recorder createAlivcRecorderFactory(RecorderType type, Context context) {
        return new Recorder();
    }
}
