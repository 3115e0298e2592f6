/*
 * Picks the service time for one SKU of a service order. It loads the SKU's bookable days and
 * their free time slots (Project/time, the SKU id taken from the "id" extra), shows the days as a
 * row of tabs and the chosen day's slots as a grid. Tapping a slot returns RESULT_OK with the
 * day's label ("desc"), its date ("date") and the slot ("time"), which ServiceOrderAddActivity
 * reads under request code 2.
 */
package com.brarano.ui.consume.service;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * afterCreated ties the slot grid to the times list and then calls timeI. On success timeI
 * replaces days, and setDays builds one tab per day and picks day 0. pickDay refills times for the
 * chosen day and records dayIndex. The grid click reads days.get(dayIndex) together with times, so
 * the returned date and slot always come from the same pickDay call.
 */
public class ProjectOrderTimeActivity extends YjhActivity {
    private LinearLayout llDay;
    private GridView gv;
    private TextView vEmpty;

    private ArrayList<ProjectTime> days = new ArrayList<>();
    /**
     * The ArrayAdapter wraps this exact list, so it is cleared and refilled in place and then
     * notified rather than replaced.
     */
    private ArrayList<String> times = new ArrayList<>();
    private ArrayAdapter<String> timeAdapter;
    /**
     * Index into days of the tab last picked; the grid click uses it to build the result.
     */
    private int dayIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_order_time;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        llDay = findViewById(R.id.ll_day);
        gv = findViewById(R.id.gv);
        vEmpty = findViewById(R.id.v_empty);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timeAdapter = new ArrayAdapter<>(this, R.layout.gvitem_project_time, R.id.name, times);
        gv.setAdapter(timeAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A slot can only be tapped after pickDay put slots in times, which needs index <
                // days.size(), so this get stays in range.
                ProjectTime day = days.get(dayIndex);
                Intent intent = new Intent();
                intent.putExtra("desc", day.getWeek());
                intent.putExtra("date", day.getDate());
                intent.putExtra("time", times.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        timeI(getIntent().getStringExtra("id"));
    }

    private void setDays() {
        // Old tabs are removed first, so the row's child indexes line up with days for pickDay's
        // coloring loop.
        llDay.removeAllViews();
        for (int i = 0; i < days.size(); i++) {
            ProjectTime day = days.get(i);
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
            tv.setText(day.getWeek() + "\n" + day.getDate());
            // The tag carries the day's index, which the click reads back and casts to an int to
            // pick that day.
            tv.setTag(i);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickDay((int) v.getTag());
                }
            });
            llDay.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Called even when days is empty; pickDay's bound check then leaves times empty and the
        // empty text shows.
        pickDay(0);
    }

    /**
     * Marks the day's tab in red and shows its slots; with no days at all only the empty text
     * shows.
     */
    private void pickDay(int index) {
        dayIndex = index;
        // Cleared first, so a day with no slot list shows no slots left over from the day picked
        // before.
        times.clear();
        for (int i = 0; i < llDay.getChildCount(); i++) {
            ((TextView) llDay.getChildAt(i)).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.txt_red : R.color.txt_black));
        }
        // Guards both index 0 with no days and a day whose slot list is null.
        if (index < days.size() && days.get(index).getTimes() != null) {
            times.addAll(days.get(index).getTimes());
        }
        timeAdapter.notifyDataSetChanged();
        vEmpty.setVisibility(times.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void timeI(String id) {
        netWorker.projectTime(id, new JsonCallback<BaseModel<ListModel<ProjectTime>>>() {
            @Override
            public void onStart(Request<BaseModel<ListModel<ProjectTime>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<ProjectTime>>> response) {
                // Cleared before adding, so days holds only this response's entries.
                days.clear();
                days.addAll(response.body().getInfor().getListItems());
                setDays();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissed in onFinish, so the progress shown in onStart also closes after a
                // failed request.
                progressBar.dismiss();
            }
        });
    }
}
