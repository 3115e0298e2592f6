/*
 * Shows a full-screen three-wheel date picker for a birthday and reports the choice as a
 * zero-padded year-month-day string. The constructor binds the views, sets up both buttons and
 * fills the wheels. Year and month changes share one listener that rebuilds the day list for the
 * chosen month and jumps back to day 1. Confirming closes the popup first, then reads the three
 * wheel positions and calls OnDatePickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.BaseUtil;
import com.brarano.widget.wheel.DataWheelAdapter;
import com.brarano.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class BirthdayPopup {
    private PopupWindow popup;
    private View root;

    @BindView(R.id.loop_year)
    WheelView v_year;
    @BindView(R.id.loop_month)
    WheelView v_month;
    @BindView(R.id.loop_day)
    WheelView v_day;
    @BindView(R.id.cancel)
    View vCancel;
    @BindView(R.id.next)
    View vNext;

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
            // before parsing, and month index 0 means month 1. Every year or month change moves
            // the day to the first, so a chosen 31 cannot remain after switching to a 30-day
            // month.
            String year = years.get(v_year.getCurrentItem()).replace("年", "");
            int month = v_month.getCurrentItem() + 1;
            initDay(Integer.valueOf(year), month);
            v_day.setCurrentItem(0);
        }
    };

    public BirthdayPopup(Context context){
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
        // Fifty years ending the year before the current one: for current year Y, the entries run
        // from Y-50 to Y-1.
        for (int i = year - 50; i < year; i++) {
            years.add(i + "年");
        }

        v_year.setCyclic(false);
        DataWheelAdapter adapter = new DataWheelAdapter();
        adapter.setData(years);
        v_year.setAdapter(adapter);
        // The newest year in the list starts selected.
        v_year.setCurrentItem(years.size() - 1);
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
        // initDay expects a 1-based month, hence month + 1. The day list is built from the
        // preselected year (the one before the current year) and the current month, and today's
        // day starts selected at index day - 1, capped at the month's last day.
        initDay(year - 1, month + 1);
        v_day.setCurrentItem(Math.min(day, days.size()) - 1);
    }

    private void initDay(int year, int month) {
        days.clear();
        // One label per day, from 1日 up to the month's length; for example, month 4 gives 30
        // labels.
        for (int i = 1; i < getDay(year, month) + 1; i++) {
            days.add(i + "日");
        }

        adapter_day.setData(days);
        v_day.setAdapter(adapter_day);
    }

    private int getDay(int year, int month) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. A year divisible by
        // 100 but not by 400 is not leap.
        boolean leap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, February gets 28 or 29, and every other
        // value, including anything outside 1–12, gets 30.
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
        // Indices are zero-based; for example, month index 0 and day index 8 become "01" and "09"
        // after padding.
        int date = v_day.getCurrentItem() + 1;

        String time = year + "-" + add0(month) + "-" + add0(date);
        if (onDatePickListener != null) {
            onDatePickListener.onPick(time);
        }
    }

    private String add0(int v) {
        // Pads single digits only: 9 becomes "09", and 12 stays "12".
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
