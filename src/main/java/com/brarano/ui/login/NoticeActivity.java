/*
 * The message centre opened from the shop home's message button: a title bar over the same
 * content as the circle's message tab (CircleMsgFragment), the interaction messages and the chats.
 */
package com.brarano.ui.login;

import android.view.View;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.circle.CircleMsgFragment;

public class NoticeActivity extends YjhActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, CircleMsgFragment.newInstance())
                .commit();
    }
}
