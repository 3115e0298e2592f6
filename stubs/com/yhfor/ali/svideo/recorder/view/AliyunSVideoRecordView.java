/*
 * Stand-in for the short-video recording view (a camera device and renderer): shows no preview
 * and records nothing, so it never reports a finished recording. It keeps the view's own plain
 * controls as words: back, music and local media, which call the listeners the screen sets.
 */
package com.yhfor.ali.svideo.recorder.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.yhfor.ali.svideo.recorder.bean.RenderingMode;
import com.yhfor.ali.svideo.recorder.mix.AlivcRecorderFactory;

/**
 * Lays a bar of three equal-width text controls along the bottom edge, and each click checks its
 * listener for null first, so a click before a listener is set is ignored. The listener passed to
 * setCompleteListener is not kept, and every other setter and lifecycle call has an empty body.
 */
public class AliyunSVideoRecordView extends FrameLayout {
    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnFinishListener {
        void onComplete(String source, int duration, int ratio);
    }

    public interface OnOuterClickListener {
        void onMusicClick();

        void onLocalClick();
    }

    private OnBackClickListener backClickListener;
    private OnOuterClickListener outerClickListener;

    public AliyunSVideoRecordView(Context context) {
        this(context, null);
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(control(context, "返回", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) backClickListener.onClick();
            }
        }));
        bar.addView(control(context, "音乐", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outerClickListener != null) outerClickListener.onMusicClick();
            }
        }));
        bar.addView(control(context, "本地", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outerClickListener != null) outerClickListener.onLocalClick();
            }
        }));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView control(Context context, String word, OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 40, 0, 40);
        view.setOnClickListener(listener);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    public void setOnOuterClickListener(OnOuterClickListener listener) {
        outerClickListener = listener;
    }

    public void setCompleteListener(OnFinishListener listener) {
    }

    public void setActivity(Activity activity) {
    }

    public void setResolutionMode(int resolutionMode) {
    }

    public void setRatioMode(int ratioMode) {
    }

    public void setMaxRecordTime(int maxRecordTime) {
    }

    public void setMinRecordTime(int minRecordTime) {
    }

    public void setGop(int gop) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
    }

    public void setRenderingMode(RenderingMode renderingMode) {
    }

    public void isUseFlip(boolean useFlip) {
    }

    public void setSvideoRace(boolean svideoRace) {
    }

    public void setRecorder(AlivcRecorderFactory.Recorder recorder) {
    }

    public void setRecordMute(boolean mute) {
    }

    public void setFaceTrackModePath() {
    }

    public void musicSelected(String musicPath) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void destroyRecorder() {
    }
}
