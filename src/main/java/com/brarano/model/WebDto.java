/*
 * Holds a title and a link as read-only Strings.
 */
package com.brarano.model;

public class WebDto {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
