/*
 * A six-digit payment password entry: an EditText that takes digits only from the number keyboard
 * and draws, instead of its text, a row of six boxes with a dot in each filled box. When the sixth
 * digit is typed the whole password goes to the OnAutoCompleteListener; reset clears the digits.
 */
package com.brarano.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;

public class PasswordView extends AppCompatEditText {
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnAutoCompleteListener onAutoCompleteListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(1));
        borderPaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unless the layout fixes the height, the boxes are square.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int cell = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / LENGTH;
            setMeasuredDimension(getMeasuredWidth(), cell + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        float cell = (right - left) / LENGTH;
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(left + cell * i, top, left + cell * i, bottom, borderPaint);
        }
        int filled = length();
        float radius = Math.min(cell, bottom - top) / 8;
        for (int i = 0; i < filled && i < LENGTH; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, (top + bottom) / 2, radius, dotPaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are only ever added or removed at the end.
        int end = length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // The listener is still null while the EditText constructor sets its first text.
        if (text.length() == LENGTH && lengthAfter > 0 && onAutoCompleteListener != null) {
            onAutoCompleteListener.onComplete(text.toString());
        }
    }

    /** Clears every digit typed so far. */
    public void reset() {
        setText("");
    }

    public void setOnAutoCompleteListener(OnAutoCompleteListener onAutoCompleteListener) {
        this.onAutoCompleteListener = onAutoCompleteListener;
    }

    public interface OnAutoCompleteListener {
        void onComplete(String pwd);
    }
}
