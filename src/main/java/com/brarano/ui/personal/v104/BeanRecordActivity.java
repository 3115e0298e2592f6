/*
 * Shows the bean history list. On creation it sets the title and requests the records once, then
 * fills lv in the success callback. The empty view is shown only when the list has no rows, and
 * the progress bar is hidden when the request ends, on success or error.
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

public class BeanRecordActivity extends YjhActivity {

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
        // Uses the same activity_point layout as BalanceRecordActivity, so the title is set in
        // code.
        return R.layout.activity_point;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("悦豆明细");

        // Requested once per screen; there is no refresh or paging.
        listI();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void listI() {
        netWorker.beanRecordList(getToken(), new JsonCallback<BaseModel<ListModel<BeanRecord>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<BeanRecord>>> response) {
                // A fresh BeanRecordAdapter wraps the list from each response.
                ArrayList<BeanRecord> infos = response.body().getInfor().getListItems();
                BeanRecordAdapter adapter = new BeanRecordAdapter(BeanRecordActivity.this, infos);
                lv.setAdapter(adapter);
                // An empty list shows vEmpty; any rows hide it.
                if (infos.isEmpty()) {
                    vEmpty.setVisibility(View.VISIBLE);
                } else {
                    vEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish also runs after a failed request, so the progress bar is always hidden
                // at the end.
                bar.setVisibility(View.GONE);
            }
        });
    }
}
