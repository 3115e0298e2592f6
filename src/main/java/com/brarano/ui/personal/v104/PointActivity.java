/*
 * My points: the signed-in user's points balance and the list of what earned or spent them. The
 * balance is read from the user fetched again on opening; the sign-in button leads to the daily
 * sign-in, which earns points.
 */
package com.brarano.ui.personal.v104;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Shows the points balance and the points record list, reading both again each time the screen
 * comes back to the front.
 */
public class PointActivity extends YjhActivity {

    private TextView tvPoint;
    private ListView lv;
    private TextView vEmpty;
    private ProgressBar bar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_point;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        tvPoint = findViewById(R.id.tv_point);
        lv = findViewById(R.id.lv);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        // One listener serves both buttons: tv_sign opens SignActivity, and any other view, the
        // back arrow, closes the screen.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_sign) {
                    ActivityUtils.startActivity(SignActivity.class);
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_sign).setOnClickListener(click);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Signing in elsewhere changes the points, so both are read again on every return.
        infoI();
        // The request takes no page. Each reply replaces the whole list through a fresh adapter.
        listI();
    }

    private void infoI() {
        // Shows the stored user's points at once so the number is not blank while the request
        // runs. With no stored user, the text stays as it is.
        User user = getUser_2();
        if (user != null) {
            tvPoint.setText(user.getCredit_num());
        }
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                // Replaces the application's stored user with the fresh one before showing its
                // points.
                YjhApplication.getInstance().setUser(user);
                tvPoint.setText(user.getCredit_num());
            }
        });
    }

    private void listI() {
        netWorker.pointRecordList(getToken(), new JsonCallback<BaseModel<ListModel<PointRecord>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<PointRecord>>> response) {
                ArrayList<PointRecord> records = response.body().getInfor().getListItems();
                // Each reply gets a new adapter instead of an update in place, and the reply's
                // records list belongs to that adapter from here on.
                lv.setAdapter(new PointRecordAdapter(PointActivity.this, records));
                vEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hidden after the first reply, whether it succeeded or not. Nothing here shows it
                // again on later returns.
                bar.setVisibility(View.GONE);
            }
        });
    }
}
