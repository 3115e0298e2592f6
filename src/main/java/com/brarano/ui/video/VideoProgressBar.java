/*
 * Video progress strip that shows a plain ProgressBar normally and swaps in a SeekBar while the
 * user drags across a transparent overlay view. The overlay catches every touch. A press shows the
 * seek bar, and a horizontal move beyond the touch slop forwards events to it. Release copies the
 * seek bar's value to the progress bar and swaps back. OnOutTouchListener learns of the press,
 * each user-made progress change and the release.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.brarano.R;
import com.blankj.utilcode.util.LogUtils;

public class VideoProgressBar extends FrameLayout{
    private SeekBar seekBar;
    private ProgressBar progressBar;
    private View blank;
    /**
     * isMoving becomes true once a drag passes the touch slop; isTouching covers the whole press
     * from down to up.
     */
    private boolean isMoving;
    private boolean isTouching;
    private int mTouchSlop;
    /**
     * X where the press began, the reference point for the slop test.
     */
    private int mFirstX;
    private OnOutTouchListener onOutTouchListener;
    
    public VideoProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public VideoProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_progress, this, true);

        seekBar = (SeekBar) view.findViewById(R.id.seek);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        blank = view.findViewById(R.id.blank);

        // Returns true for every event, so the overlay keeps the whole gesture and nothing behind
        // it receives the touches.
        blank.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean b;
                int x = (int) event.getX();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouching = true;
                        mFirstX = x;
                        if(onOutTouchListener != null) {
                            onOutTouchListener.down();
                        }
                        // The press alone shows the seek bar, before any movement.
                        progressBar.setVisibility(GONE);
                        seekBar.setVisibility(VISIBLE);
                        LogUtils.e("action down");
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // The seek bar holds the dragged position, so copying it keeps the
                        // progress bar at the chosen spot after the swap.
                        int progress = seekBar.getProgress();
                        progressBar.setProgress(progress);

                        seekBar.setVisibility(GONE);
                        progressBar.setVisibility(VISIBLE);
                        if(onOutTouchListener != null) {
                            onOutTouchListener.up();
                        }
                        isTouching = false;
                        isMoving = false;
                        LogUtils.e("action up");
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Once dragging, every later move goes straight to the seek bar without
                        // another slop check.
                        if(isMoving) {
                            LogUtils.e("action moving");
                            b = seekBar.onTouchEvent(event);
                            return b;
                        }
                        // Small jitter is ignored: with slop 8 and a press at x 100, a move to 105
                        // is dropped, while 110 starts the drag.
                        if(Math.abs(x - mFirstX) > mTouchSlop) {
                            isMoving = true;
                            LogUtils.e("action move start");
                            b = seekBar.onTouchEvent(event);
                            return b;
                        }
                        break;
                }
                return true;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes caused by the user are reported, so setProgress calls from playback
                // do not echo back as seeks.
                if(fromUser && onOutTouchListener != null) {
                    onOutTouchListener.move(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Restores the idle look: both bars at zero and the plain progress bar showing.
     */
    public void reset() {
        seekBar.setProgress(0);
        progressBar.setProgress(0);
        seekBar.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        progressBar.setProgress(progress);
    }

    /**
     * Reads the seek bar, which holds the last dragged value while the user is seeking.
     */
    public int getFinalProgress() {
        return seekBar.getProgress();
    }

    public void setOnOutTouchListener(OnOutTouchListener onOutTouchListener) {
        this.onOutTouchListener = onOutTouchListener;
    }

    public boolean isTouching() {
        return isTouching;
    }

    public interface OnOutTouchListener {
        void down();
        void move(int progress);
        void up();
    }
}
