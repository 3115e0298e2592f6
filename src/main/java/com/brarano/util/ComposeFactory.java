/*
 * Hands each screen its own Aliyun VOD composer (composing edited video and uploading pictures and
 * videos); the screen initialises it, hands it to ImageUploadUtil and releases it when done.
 */
package com.brarano.util;

import com.aliyun.qupai.editor.impl.AliyunVodCompose;

public enum ComposeFactory {
    INSTANCE;

    public AliyunVodCompose getAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
