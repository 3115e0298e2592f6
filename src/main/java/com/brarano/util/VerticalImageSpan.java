/*
 * An ImageSpan that sits vertically centred in its line. getSize widens the line's font metrics
 * around the image and reports the image width. draw then places the drawable in the middle of the
 * line box that results.
 */
package com.brarano.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;

/**
 * 垂直居中显示的ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centres the drawable's height (bounds.bottom, taking the bounds to start at 0) between
        // top and bottom. For example, top 0, bottom 60 and an image 40 high give transY 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 获取字体的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            // 获取图片的高度
            int drHeight = rect.bottom - rect.top;
            // 让图片上下居中
            int top = -(drHeight / 2 + fontHeight /4);
            int bottom = drHeight / 2 - fontHeight / 4;
            // ascent and top must be negative because they lie above the baseline.
            fm.ascent = top;// 写负数
            fm.top = top;// 写负数
            fm.bottom = bottom;
            fm.descent = bottom; 
        }
        // The span's advance width is the drawable's right bound.
        return rect.right;
    }

}
