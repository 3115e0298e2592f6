/*
 * Stand-in for the short-video editor's effect description (a renderer): kind, file, weight and
 * the spans in milliseconds that the app fills in.
 */
package com.yhfor.svideo.editor.effects.control;

public class EffectInfo {
    public UIEditorPage type;
    public int musicWeight;
    public long startTime;
    public long endTime;
    public long streamStartTime;
    public long streamEndTime;
    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}
