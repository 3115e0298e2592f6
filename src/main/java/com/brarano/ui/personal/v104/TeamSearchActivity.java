/*
 * Searches the team by phone number: TeamActivity passes the typed "keyword" and the page it was
 * on as "from" (0 friends, 1 fans), and this screen shows that list narrowed to the keyword in a
 * TeamFragment.
 */
package com.brarano.ui.personal.v104;

import android.view.View;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.YjhActivity;

public class TeamSearchActivity extends YjhActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_search;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        int from = getIntent().getIntExtra("from", 0);
        String keyword = getIntent().getStringExtra("keyword");
        ((TextView) findViewById(R.id.tv_title)).setText((from == 1 ? "搜索粉丝: " : "搜索好友: ") + keyword);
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
                .add(R.id.container, TeamFragment.newInstance(from, keyword))
                .commit();
    }
}
