/*
 * Stand-in for the short-video editor view (a renderer): shows no preview and applies no effect.
 * It reads the clips back from the project file the stand-in importer wrote, to know the stream's
 * length. Its own plain controls are words: music calls the music listener, and next writes a
 * plain grey cover picture to the output folder and reports the project and that cover to the
 * finish listener.
 */
package com.yhfor.svideo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.yhfor.ali.svideo.base.Constants;
import com.yhfor.svideo.editor.bean.AlivcEditOutputParam;
import com.yhfor.svideo.editor.effects.control.EffectInfo;
import com.yhfor.svideo.editor.effects.control.ViewStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Puts a top bar of two text controls on the view. Music forwards to the listener given to
 * setMusicJump. Next reports the project path that setParam stored, along with a freshly written
 * cover, so the path is null unless setParam ran first. onBackPressed always returns false.
 */
public class AlivcEditView extends FrameLayout {
    public interface OnFinishListener {
        void onComplete(AlivcEditOutputParam outputParam);
    }

    /** The editing engine's clock: lengths in microseconds. */
    public static class Editor {
        private long durationUs;

        public long getStreamDuration() {
            return durationUs;
        }

        public long getDuration() {
            return durationUs;
        }
    }

    private final Editor editor = new Editor();
    private String configPath;
    private OnFinishListener onFinishListener;
    private ViewStack.OnMusicClickListener musicClickListener;

    public AlivcEditView(Context context) {
        this(context, null);
    }

    public AlivcEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(control(context, "音乐", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicClickListener != null) musicClickListener.onMusicClick();
            }
        }));
        bar.addView(control(context, "下一步", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishListener != null) {
                    onFinishListener.onComplete(new AlivcEditOutputParam(configPath, writeCover()));
                }
            }
        }));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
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

    /** Reads each clip line (kind, source, start, end in milliseconds) to sum the length. */
    public void setParam(AliyunVideoParam param, Uri projectUri, boolean hasTailAnimation, boolean hasWaterMark) {
        configPath = projectUri.getPath();
        long durationMs = 0;
        // A line such as video, a path, 1000 and 4000 joined by tabs adds 3000 ms, and a line
        // without exactly four parts is skipped. An unreadable file or a non-numeric time resets
        // the total to 0.
        try (BufferedReader reader = new BufferedReader(new FileReader(configPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t");
                if (parts.length == 4) {
                    durationMs += Long.parseLong(parts[3]) - Long.parseLong(parts[2]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            durationMs = 0;
        }
        editor.durationUs = durationMs * 1000;
    }

    private String writeCover() {
        File dir = new File(Constants.SDCardConstants.OUTPUT_PATH_DIR);
        dir.mkdirs();
        File cover = new File(dir, "thumbnail.jpg");
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        return cover.getAbsolutePath();
    }

    public Editor getEditor() {
        return editor;
    }

    public void setMusicJump(ViewStack.OnMusicClickListener listener) {
        musicClickListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void setReplaceMusic(boolean canReplaceMusic) {
    }

    public void setHasRecordMusic(boolean hasRecordMusic) {
    }

    public void setIsMixRecord(boolean isMixRecord) {
    }

    public void onEffectChange(EffectInfo effectInfo) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
