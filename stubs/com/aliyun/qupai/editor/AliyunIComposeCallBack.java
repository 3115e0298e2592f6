/*
 * Stand-in for the Aliyun short-video composer's callback (a renderer): progress, completion and
 * error of a compose.
 */
package com.aliyun.qupai.editor;

public interface AliyunIComposeCallBack {
    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
