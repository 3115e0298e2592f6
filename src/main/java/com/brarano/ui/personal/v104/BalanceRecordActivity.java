/*
 * Shows the balance history list. On creation it sets the title and requests the records once,
 * then fills lv in the success callback. The same callback shows the empty view when the list has
 * no rows and hides it otherwise, and the progress bar is hidden when the request ends, whatever
 * the outcome.
 */
package com.brarano.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class BalanceRecordActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        // Shares the activity_point layout with BeanRecordActivity, which is why the title text is
        // set in code.
        return R.layout.activity_point;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("余额明细");

        // Loaded once per screen; nothing here reloads the list.
        listI();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void listI() {
        netWorker.balanceRecordList(getToken(), new JsonCallback<BaseModel<ListModel<BalanceRecord>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<BalanceRecord>>> response) {
                // A new adapter is built for each response instead of updating an old one.
                ArrayList<BalanceRecord> infos = response.body().getInfor().getListItems();
                BalanceRecordAdapter adapter = new BalanceRecordAdapter(BalanceRecordActivity.this, infos);
                lv.setAdapter(adapter);
                // The empty view is shown only for an empty list; it stays hidden whenever rows
                // exist.
                if (infos.isEmpty()) {
                    vEmpty.setVisibility(View.VISIBLE);
                } else {
                    vEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so the bar never stays visible.
                bar.setVisibility(View.GONE);
            }
        });
    }
}
