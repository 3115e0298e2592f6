/*
 * Carries is_realname and video_count as Strings; only getters exist, so both stay null unless
 * assigned from outside this class.
 */
package com.brarano.model;

public class ApplyCondition {
    private String is_realname;
    private String video_count;

    public String getVideo_count() {
        return video_count;
    }

    public String getIs_realname() {
        return is_realname;
    }
}
