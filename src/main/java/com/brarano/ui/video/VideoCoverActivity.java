/*
 * Chooses the cover of the video being published. VideoPublishActivity opens it with the
 * composed video's "video_path" and waits for a result. The slider runs over the video's length
 * and the frame at its position is shown; done saves that frame as a JPEG and returns its path as
 * the "thumbnail" extra with RESULT_OK.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A single MediaMetadataRetriever, created in afterCreated and released in onDestroy, supplies
 * both the duration that sets the slider's range and every frame the slider asks for. The frame
 * field holds the result of the last fetch, and done writes that same bitmap, so the saved cover
 * matches the preview. When a fetch fails, frame becomes null and done refuses to save.
 */
public class VideoCoverActivity extends YjhActivity {

    private MediaMetadataRetriever retriever;
    private ImageView ivCover;
    /**
     * Null until the first successful fetch and again after any failed one.
     */
    private Bitmap frame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_cover;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        ((TextView) findViewById(R.id.tv_title)).setText("选择封面");
        ivCover = findViewById(R.id.iv_cover);
        SeekBar seekBar = findViewById(R.id.seek_bar);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_right) {
                    done();
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_right).setOnClickListener(click);

        // Stays 0 when the path cannot be read or the file reports no duration, which leaves a
        // slider whose only position is 0.
        long duration = 0;
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getIntent().getStringExtra("video_path"));
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A duration of "15320" gives a slider range of 0 to 15320. A non-numeric value throws
            // NumberFormatException, a RuntimeException, and is caught below.
            duration = value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            ToastUtils.showShort("无法读取视频");
        }
        // The slider counts milliseconds.
        seekBar.setMax((int) duration);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for drags and for programmatic changes alike, with progress in
                // milliseconds.
                showFrame(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Loading the first frame up front sets frame, so done works even if the slider is never
        // moved.
        showFrame(0);
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped because the retriever may never have opened a source; any error here is
            // ignored so that super.onDestroy still runs.
            retriever.release();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    private void showFrame(long ms) {
        try {
            // getFrameAtTime takes microseconds, hence the times 1000: 2500 ms becomes 2,500,000.
            // OPTION_CLOSEST_SYNC returns the nearest sync frame, so the picture can sit slightly
            // away from the slider's time.
            frame = retriever.getFrameAtTime(ms * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            frame = null;
        }
        // On a failed fetch the previous picture stays in view while frame is null.
        if (frame != null) {
            ivCover.setImageBitmap(frame);
        }
    }

    private void done() {
        if (frame == null) {
            ToastUtils.showShort("获取封面失败");
            return;
        }
        // Uses the external cache when it is available and the internal cache otherwise; the
        // timestamp gives each save its own file.
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showShort("封面保存失败");
            // Returning here keeps the screen open so the user can try again.
            return;
        }
        Intent intent = new Intent();
        // VideoPublishActivity reads the cover path back from the thumbnail extra.
        intent.putExtra("thumbnail", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
