/*
 * Shows a title and a non-cyclic wheel filled from the "data" string list passed in the Intent. On
 * confirm it returns the chosen string and its index to the caller through setResult. Cancel
 * closes the screen without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.brarano.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.widget.wheel.DataWheelAdapter;
import com.brarano.widget.wheel.WheelView;

import java.util.ArrayList;

public class DataPickActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.loop)
    WheelView wheel;

    private ArrayList<String> stringArray;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_pick;
    }

    @Override
    protected void afterCreated() {
        // Both extras come from the launching Intent. The confirm handler indexes this same "data"
        // list later, so it holds the items the wheel shows.
        stringArray = getIntent().getStringArrayListExtra("data");
        tvTitle.setText(getIntent().getStringExtra("title"));

        wheel.setCyclic(false);
        DataWheelAdapter adapter = new DataWheelAdapter();
        adapter.setData(stringArray);
        wheel.setAdapter(adapter);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the transition applies: no enter animation for the screen
        // below, and push_bottom_out as this screen's exit.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @OnClick({R.id.cancel, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.next:
                // The current wheel index picks both the returned string and the "index" extra,
                // e.g. index 2 returns the third item of the "data" list.
                String data = stringArray.get(wheel.getCurrentItem());
                Intent intent = new Intent();
                intent.putExtra("data", data);
                intent.putExtra("index", wheel.getCurrentItem());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }
}
