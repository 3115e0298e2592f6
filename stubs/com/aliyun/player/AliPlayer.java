/*
 * Stand-in for the Aliyun player (a renderer): plays nothing and draws nothing. It keeps its
 * settings and a state, and reports on the main Looper, as the real one does asynchronously:
 * prepared after an item is prepared, state changes on start, pause and stop, and the first frame
 * and position once started. Its media has no tracks and a duration of 0.
 */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;

import java.util.ArrayList;

public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private final MediaInfo mediaInfo = new MediaInfo(new ArrayList<TrackInfo>());
    private int state = idle;
    private boolean autoPlay;
    private boolean rendered;
    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;
    private OnInfoListener onInfoListener;

    AliPlayer() {
    }

    /** Prepares the current item: the state goes to prepared, then onPrepared is reported. */
    protected void prepareItem() {
        handler.removeCallbacksAndMessages(null);
        rendered = false;
        setState(idle);
        handler.post(new Runnable() {
            @Override
            public void run() {
                setState(prepared);
                if (onPreparedListener != null) onPreparedListener.onPrepared();
                if (autoPlay && state == prepared) start();
            }
        });
    }

    private void setState(final int newState) {
        if (state == newState) return;
        state = newState;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onStateChangedListener != null) onStateChangedListener.onStateChanged(newState);
            }
        });
    }

    public void start() {
        if (state != prepared && state != paused) return;
        setState(started);
        if (!rendered) {
            rendered = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
                    if (onInfoListener != null) onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, 0));
                }
            });
        }
    }

    public void pause() {
        if (state == started) setState(paused);
    }

    public void stop() {
        if (state != idle) setState(stopped);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = idle;
    }

    /**
     * The position is ignored in this stub, unlike the real player, which seeks to it.
     */
    public void seekTo(long position) {
    }

    public long getDuration() {
        return 0;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void selectTrack(int index) {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setSurface(Surface surface) {
    }

    public void redraw() {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    public void enableLog(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    public void setLoop(boolean loop) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    /**
     * The listener is dropped in this stub, so loading is never reported, unlike the real player,
     * which reports buffering through it.
     */
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    /**
     * The listener is dropped in this stub, so no error is ever reported, unlike the real player,
     * which reports playback errors through it.
     */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }
}
