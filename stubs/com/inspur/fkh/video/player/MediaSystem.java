/*
 * Stand-in for the JzVd players' media engine (a renderer): holds the player it is given; the
 * stand-in player views play nothing through it.
 */
package com.inspur.fkh.video.player;

import com.aliyun.player.AliPlayer;

public class MediaSystem {
    private static AliPlayer mediaPlayer;

    public static void setMediaPlayer(AliPlayer player) {
        mediaPlayer = player;
    }
}
