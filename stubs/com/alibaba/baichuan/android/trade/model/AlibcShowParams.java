/*
 * Stand-in for the Alibaba Baichuan page display settings (Taobao trade service): the settings
 * the app makes; the stand-in opens no page.
 */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
    private OpenType openType;
    private String clientType;
    private AlibcFailModeType nativeOpenFailedMode;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType nativeOpenFailedMode) {
        this.nativeOpenFailedMode = nativeOpenFailedMode;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
