/*
 * Footer for SmoothRefreshLayout that shows one centered gray label. It shows a pull-up prompt
 * followed by typeName when a refresh is prepared, and a fixed message when the refresh begins.
 * The position, completion and reset callbacks are empty, so the label keeps its last text until
 * the next prepare.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;
import me.dkzwm.widget.srl.util.PixelUtl;

public class TypeFooterView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {

    private TextView tvName;
    private String typeName;

    public TypeFooterView(Context context) {
        this(context, null);
    }

    public TypeFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label is created in code, so XML attrs only affect the outer RelativeLayout;
        // setTextSize(12) is in sp.
        tvName = new TextView(context);
        tvName.setTextSize(12);
        tvName.setTextColor(Color.parseColor("#666666"));
        LayoutParams lpIntro = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpIntro.addRule(CENTER_IN_PARENT);
        addView(tvName, lpIntro);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, T indicator) {
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        // typeName is read at this moment, so setTypeName must run before the pull; if it never
        // ran, the text ends in "null".
        tvName.setText("上拉加载 " + typeName);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        // The same text is set whether or not the refresh later succeeds, since onRefreshComplete
        // does nothing.
        tvName.setText("加载成功");
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {

    }


    @Override
    public void onReset(SmoothRefreshLayout frame) {

    }

    @Override
    public int getCustomHeight() {
        // A fixed 40dp, converted to pixels for the device's density.
        return PixelUtl.dp2px(getContext(), 40);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        // Returns 1 where TypeHeaderView returns 0; this value is what tells the two views apart
        // as footer and header.
        return 1;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
