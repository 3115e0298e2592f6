/*
 * Shows the activity_test layout and does nothing else; it has no logic of its own.
 */
package com.brarano.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brarano.R;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
