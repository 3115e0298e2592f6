/*
 * A process-wide singleton that plays one looping audio file at a time through MediaPlayer.
 * Starting a new file first stops and releases any player still marked as playing. Any exception
 * while setting the source or preparing is swallowed, so playback simply does not start.
 */
package com.brarano.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class VoicePlayer {

    private MediaPlayer mediaPlayer;
    private boolean isPlaying;

    // 单例模式
    private volatile static VoicePlayer instance;

    // 双重锁定
    public static VoicePlayer getInstance() {
        // The volatile field plus a second null check inside the lock ensure that only one
        // instance is created across threads.
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Works when no player exists; it always ends with the field null and the flag cleared.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        mediaPlayer = null;
    }

    /**
     * 播放音频文件
     *
     * @param filePath String
     */
    public void playMusic(String filePath) {
        if (isPlaying) {
            stopPlay();
        }
        // A fresh player is created per call; any earlier one must already be released by
        // stopPlay.
        mediaPlayer = new MediaPlayer();
        //设置音频流类型
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 设置是否循环播放
        mediaPlayer.setLooping(true);
        //准备播放音频数据
        try {
            // prepare() is synchronous, so this call blocks the caller until the file is loaded.
            mediaPlayer.setDataSource(filePath);
            //准备同步，同步方法
            mediaPlayer.prepare();
            //设置播放完毕监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // Releases the player and nulls the shared field.
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //释放资源
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
            // The flag is set before start, so the next playMusic call will stop this player
            // first.
            isPlaying = true;
            //启动
            mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
        }
    }
}
