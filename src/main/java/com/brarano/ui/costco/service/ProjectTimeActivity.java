/*
 * Sets when a service project is offered: a daily start and end time ("HH:mm") and the weekdays,
 * "1" (Monday) to "7" (Sunday). It opens with the "start", "end" and "days" extras of
 * ProjectEditActivity and on 完成 returns RESULT_OK with "start", "end" and the picked days as a
 * string list under "data" (request code 2 there).
 */
package com.brarano.ui.costco.service;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ProjectTimeActivity extends YjhActivity {
    /**
     * Weekday boxes in order, so box i stands for day "i + 1".
     */
    private static final int[] DAY_IDS = {R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6, R.id.cb_7};

    /**
     * Both hold the chosen times as their text, which checkNext reads back.
     */
    private TextView tvStart, tvEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_time;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        // A missing extra leaves the text empty, and checkNext then refuses to finish until both
        // times are picked.
        tvStart.setText(getIntent().getStringExtra("start"));
        tvEnd.setText(getIntent().getStringExtra("end"));
        @SuppressWarnings("unchecked")
        ArrayList<String> days = (ArrayList<String>) getIntent().getSerializableExtra("days");
        // Without a "days" extra, every box keeps its layout state.
        if (days != null) {
            // For example, days ["1", "5"] checks the first and fifth boxes and clears the rest.
            for (int i = 0; i < DAY_IDS.length; i++) {
                ((CheckBox) findViewById(DAY_IDS[i])).setChecked(days.contains(Integer.toString(i + 1)));
            }
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvStart);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvEnd);
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNext();
            }
        });
    }

    /**
     * The dialog always opens at 09:00 in 24-hour mode rather than at the time shown, and writes
     * the pick back into the given view.
     */
    private void pickTime(final TextView target) {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The fixed locale keeps the digits ASCII and zero-padded, which the text
                // comparison in checkNext relies on.
                target.setText(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
            }
        }, 9, 0, true).show();
    }

    private void checkNext() {
        String start = tvStart.getText().toString();
        String end = tvEnd.getText().toString();
        if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
            ToastUtils.showShort("请设置开始和结束时间");
            return;
        }
        // Both are zero-padded "HH:mm", so text order is time order.
        if (end.compareTo(start) <= 0) {
            // Reached when end is not later than start: equal times fail, and so does "22:00" to
            // "02:00", so a span cannot cross midnight, while "09:30" to "18:00" passes.
            ToastUtils.showShort("结束时间需晚于开始时间");
            return;
        }
        // Days are collected in box order, Monday first, whatever order they were ticked in;
        // ticking Saturday and then Tuesday gives ["2", "6"].
        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i < DAY_IDS.length; i++) {
            if (((CheckBox) findViewById(DAY_IDS[i])).isChecked()) {
                days.add(Integer.toString(i + 1));
            }
        }
        // At least one day is required before the result is returned.
        if (days.size() == 0) {
            ToastUtils.showShort("请选择服务日");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        intent.putStringArrayListExtra("data", days);
        setResult(RESULT_OK, intent);
        finish();
    }
}
