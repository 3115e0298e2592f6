/*
 * Stand-in for the Aliyun player factory (a renderer): hands out the stand-in players of this
 * package.
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context, String traceId) {
        return new AliPlayer();
    }

    public static AliListPlayer createAliListPlayer(Context context, String traceId) {
        return new AliListPlayer();
    }
}
