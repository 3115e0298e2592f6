/*
 * A category or type as the server lists it (video, blog, music and goods or service categories):
 * an id, a name, an image and, for the shop home's entries, a title that says where the entry
 * leads. Screens also make their own entries, such as "0" for recommended, and mark the chosen one
 * with checked. Serializable, so a screen can hand one to the next in an Intent.
 */
package com.brarano.model;

import java.io.Serializable;

public class TypeModel implements Serializable {
    private String id;
    private String name;
    private String title;
    private String image_url;
    private boolean checked;

    public TypeModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
