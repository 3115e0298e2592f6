/*
 * Reuses the birthday layout as a general full-screen date picker, retitled for choosing a time,
 * that offers the current and the following year. It reports the choice as a zero-padded
 * year-month-day string. The constructor binds the views, sets the title, sets up cancel and
 * confirm, then fills the wheels. Year and month changes share one listener that rebuilds the day
 * list and resets the day to the first. Confirming closes the popup, reads the three wheel
 * positions and calls OnDatePickListener.
 */
package com.brarano.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.BaseUtil;
import com.brarano.widget.wheel.DataWheelAdapter;
import com.brarano.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DatePopup {
    private PopupWindow popup;
    private View root;

    @BindView(R.id.title)    TextView tvTitle;
    @BindView(R.id.loop_year)    WheelView v_year;
    @BindView(R.id.loop_month)    WheelView v_month;
    @BindView(R.id.loop_day)    WheelView v_day;
    @BindView(R.id.cancel)    View vCancel;
    @BindView(R.id.next)    View vNext;

    private OnDatePickListener onDatePickListener;

    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>(Arrays.asList(
            "1月", "2月", "3月","4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"));
    private ArrayList<String> days = new ArrayList<>();

    /**
     * A single adapter serves the day wheel; initDay gives it new data and reattaches it on every
     * rebuild.
     */
    private DataWheelAdapter adapter_day;

    private WheelView.OnItemSelectedListener listener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Wheel positions index straight into the lists: the year label loses its 年 suffix
            // before parsing, and month index 0 means month 1. Every change resets the day to the
            // first, so no old day can exceed the new month's length.
            String year = years.get(v_year.getCurrentItem()).replace("年", "");
            int month = v_month.getCurrentItem() + 1;
            initDay(Integer.valueOf(year), month);
            v_day.setCurrentItem(0);
        }
    };

    public DatePopup(Context context){
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        BaseUtil.fitPopupWindowOverStatusBar(popup, true);
        root = LayoutInflater.from(context).inflate(R.layout.pop_birthday, null);
        ButterKnife.bind(this, root);
        popup.setContentView(root);
        tvTitle.setText("选择时间");

        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                clickOk();
            }
        });

        initData();
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Only two entries: the current year and the next.
        for (int i = year; i < year + 2; i++) {
            years.add(i + "年");
        }

        v_year.setCyclic(false);
        DataWheelAdapter adapter = new DataWheelAdapter();
        adapter.setData(years);
        // Unlike month and day, the year wheel gets no starting position here, so it starts at
        // WheelView's own default.
        v_year.setAdapter(adapter);
        v_year.setOnItemSelectedListener(listener);

        v_month.setCyclic(false);
        adapter = new DataWheelAdapter();
        adapter.setData(months);
        v_month.setAdapter(adapter);
        // Calendar.MONTH is zero-based, so it already equals the month wheel's index.
        v_month.setCurrentItem(month);
        v_month.setOnItemSelectedListener(listener);

        v_day.setCyclic(false);
        adapter_day = new DataWheelAdapter();
        // initDay expects a 1-based month, hence month + 1; today's day then starts selected at
        // index day - 1.
        initDay(year, month + 1);
        v_day.setCurrentItem(day - 1);
    }

    private void initDay(int year, int month) {
        days.clear();
        // One label per day, from 1日 up to the month's length; for example, month 2 of a leap year
        // gives 29 labels.
        for (int i = 1; i < getDay(year, month) + 1; i++) {
            days.add(i + "日");
        }

        adapter_day.setData(days);
        v_day.setAdapter(adapter_day);
    }

    private int getDay(int year, int month) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400.
        boolean leap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, February gets 28 or 29, and every other
        // value gets 30.
        switch (month ) {
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                return 31;
            case 2:
                return leap ? 29 : 28;
            default:
                return 30;
        }
    }

    private void clickOk() {
        String year = years.get(v_year.getCurrentItem()).replace("年", "");
        int month = v_month.getCurrentItem() + 1;
        // Wheel indices are zero-based, so adding one gives the calendar month and day; month
        // index 10 becomes 11.
        int date = v_day.getCurrentItem() + 1;

        String time = year + "-" + add0(month) + "-" + add0(date);
        if (onDatePickListener != null) {
            onDatePickListener.onPick(time);
        }
    }

    private String add0(int v) {
        // Pads single digits only: 3 becomes "03", and 10 stays "10".
        return v < 10 ? "0" + v : "" + v;
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public void showPop(){
        popup.showAtLocation(root, Gravity.NO_GRAVITY,0,0);
    }

    public interface OnDatePickListener{
        void onPick(String date);
    }
}
