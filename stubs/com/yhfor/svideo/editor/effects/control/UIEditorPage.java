/*
 * Stand-in for the short-video editor's effect kinds (a renderer).
 */
package com.yhfor.svideo.editor.effects.control;

public enum UIEditorPage {
    AUDIO_MIX
}
