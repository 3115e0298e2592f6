/*
 * Stand-in for the JzVd players' helper: formats milliseconds as mm:ss, or h:mm:ss from an hour
 * up.
 */
package com.inspur.fkh.video.player;

import java.util.Locale;

public class PlayerUtil {
    public static String stringForTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
