/*
 * Stand-in for the short-video editor's panel stack (a renderer): only its music-click listener
 * type.
 */
package com.yhfor.svideo.editor.effects.control;

public class ViewStack {
    public interface OnMusicClickListener {
        void onMusicClick();
    }
}
