/*
 * Stand-in for the Aliyun player's error codes (a renderer): the codes the app tells apart.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME,
    ERROR_SERVER_POP_UNKNOWN
}
