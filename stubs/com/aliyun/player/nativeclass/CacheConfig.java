/*
 * Stand-in for the Aliyun player's cache settings (a renderer): the fields the app sets; the
 * stand-in player caches nothing.
 */
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
