/*
 * Stand-in for the Aliyun list player (a renderer): moving to an item prepares it as AliPlayer
 * does; the ids it is given are not fetched. Plays nothing.
 */
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;

public class AliListPlayer extends AliPlayer {
    AliListPlayer() {
    }

    public void setPreloadCount(int count) {
    }

    public void addVid(String vid, String uid) {
    }

    public void clear() {
    }

    public void moveTo(String uid, StsInfo stsInfo) {
        prepareItem();
    }

    public void moveToNext(StsInfo stsInfo) {
        prepareItem();
    }

    public void moveToPrev(StsInfo stsInfo) {
        prepareItem();
    }
}
