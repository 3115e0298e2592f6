/*
 * Stand-in for the short-video module's progress dialog: the platform's progress dialog.
 */
package com.yhfor.ali.svideo.base.widget;

import android.content.Context;

public class ProgressDialog extends android.app.ProgressDialog {
    public ProgressDialog(Context context) {
        super(context);
    }
}
