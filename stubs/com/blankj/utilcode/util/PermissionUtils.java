/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.PermissionUtils: checks permission
 * groups (CAMERA, STORAGE, MICROPHONE, LOCATION, PHONE, CONTACTS) or single permissions with
 * ContextCompat.checkSelfPermission and calls onGranted when all are granted, else onDenied.
 * It shows no prompt of its own.
 */
package com.blankj.utilcode.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private PermissionUtils(String... groups) {
        for (String group : groups) {
            permissions.addAll(Arrays.asList(permissionsOf(group)));
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only reads the current grants; AndroidUtilCode asks the system for missing permissions and
     * calls back once the user answers, so here a denied permission stays denied.
     */
    public void request() {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (callback == null) return;
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private static String[] permissionsOf(String group) {
        switch (group) {
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "PHONE":
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            // AndroidUtilCode's CONTACTS group also holds WRITE_CONTACTS and GET_ACCOUNTS.
            case "CONTACTS":
                return new String[]{Manifest.permission.READ_CONTACTS};
            default:
                return new String[]{group};
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
