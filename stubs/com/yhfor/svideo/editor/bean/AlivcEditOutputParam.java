/*
 * Stand-in for the short-video editor's result (a renderer): the project configuration to
 * compose and the cover picture.
 */
package com.yhfor.svideo.editor.bean;

public class AlivcEditOutputParam {
    private final String configPath;
    private final String thumbnailPath;

    public AlivcEditOutputParam(String configPath, String thumbnailPath) {
        this.configPath = configPath;
        this.thumbnailPath = thumbnailPath;
    }

    public String getConfigPath() {
        return configPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }
}
