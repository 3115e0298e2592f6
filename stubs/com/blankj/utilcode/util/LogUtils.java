/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.LogUtils: error logs tagged with the
 * calling class.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(content);
        }
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Tag keeps the $ of nested classes; AndroidUtilCode tags by file name.
        String tag = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
        Log.e(tag, sb.toString());
    }
}
