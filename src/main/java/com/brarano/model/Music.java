/*
 * Describes one music track with cover, name, author, duration, file and play URLs and use count
 * as Strings. is_love is the only String field with a setter, and clicked is a boolean that starts
 * false; these two change in place, while the other fields are never reassigned here.
 */
package com.brarano.model;

public class Music {
    private String id;
    private String cover;
    private String name;
    private String author;
    private String duration;
    private String file_url;
    private String play_url;
    private String is_love;
    private String use_count;
    private boolean clicked;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getIs_love() {
        return is_love;
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getUse_count() {
        return use_count;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
