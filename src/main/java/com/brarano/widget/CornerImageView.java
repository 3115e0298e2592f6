/*
 * Draws an image with separately rounded corners by clipping the canvas to a path before the
 * normal image drawing. onLayout caches the view size for onDraw. setRadius takes dp values and
 * stores them as pixels. With all radii at zero, the clip is just the view's rectangle.
 */
package com.brarano.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;

public class CornerImageView extends AppCompatImageView {
    private int width;
    private int height;

    private int lefttopRadius = 0;
    private int righttopRadius = 0;
    private int rightbottomRadius = 0;
    private int leftbottomRadius = 0;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw reads these cached sizes, which stay 0 until the first layout.
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Horizontal need is the larger left radius plus the larger right radius; vertical need is
        // the larger top radius plus the larger bottom radius. For example, with every radius at
        // 20px, clipping needs a width of at least 40px and a height above 40px. Otherwise the
        // image is drawn unclipped.
        int topMaxhudu = (int) Math.max(lefttopRadius, leftbottomRadius) + Math.max(righttopRadius, rightbottomRadius);
        int leftMaxhudu = (int) Math.max(lefttopRadius, righttopRadius) + Math.max(leftbottomRadius, rightbottomRadius);
        if (width < topMaxhudu || height <= leftMaxhudu) {
            super.onDraw(canvas);
        } else {
            Path path = new Path();
            //top
            path.moveTo(lefttopRadius, 0);
            path.lineTo(width - righttopRadius, 0);
            //right
            path.quadTo(width, 0, width, righttopRadius);
            path.lineTo(width, height - rightbottomRadius);
            //bottom
            path.quadTo(width, height, width - rightbottomRadius, height);
            path.lineTo( leftbottomRadius,  height);
            //left
            path.quadTo(0+ 0, height, 0 + 0,
                    height - leftbottomRadius);
            path.lineTo(0+ 0,  lefttopRadius);
            path.quadTo(0 + 0, 0+ 0, lefttopRadius + 0, 0 + 0);
            canvas.clipPath(path);
            super.onDraw(canvas);
        }
    }

    public void setRadius(int radius) {
        // Converts dp to pixels once; the new radii apply the next time the view draws.
        int r = SizeUtils.dp2px(radius);
        this.lefttopRadius = r;
        this.righttopRadius = r;
        this.rightbottomRadius =r;
        this.leftbottomRadius = r;
    }

    public void setRadius(int lefttopRadius, int righttopRadius, int rightbottomRadius, int leftbottomRadius) {
        this.lefttopRadius = SizeUtils.dp2px(lefttopRadius);
        this.righttopRadius = SizeUtils.dp2px(righttopRadius);
        this.rightbottomRadius =SizeUtils.dp2px(rightbottomRadius);
        this.leftbottomRadius = SizeUtils.dp2px(leftbottomRadius);
    }
}
