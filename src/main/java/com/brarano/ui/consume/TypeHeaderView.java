/*
 * Header for SmoothRefreshLayout, built like TypeFooterView but with a pull-down prompt. One
 * centered label shows the prompt plus typeName when a refresh is prepared and a fixed message
 * when it begins. The other callbacks leave the text alone, so it stays until the next prepare.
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

public class TypeHeaderView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {

    private TextView tvName;
    private String typeName;

    public TypeHeaderView(Context context) {
        this(context, null);
    }

    public TypeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label is the only child and is made here, so XML attrs apply to the RelativeLayout
        // alone; the size 12 is in sp.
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
        // Reads typeName each time a pull starts, so a setTypeName call takes effect on the next
        // pull. If it was never called, Java string concatenation appends "null".
        tvName.setText("下拉加载 " + typeName);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        // Set before the result is known; onRefreshComplete ignores isSuccessful and leaves this
        // text.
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
        // A fixed 40dp, scaled to pixels for the current display.
        return PixelUtl.dp2px(getContext(), 40);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        // 0 here against 1 in TypeFooterView; the refresh layout uses this value to place the view
        // as header or footer.
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
