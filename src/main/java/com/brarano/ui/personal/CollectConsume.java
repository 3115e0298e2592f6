/*
 * One collected goods item or service project: id, title, cover, price and number sold, plus a
 * local checked flag that the edit mode of the favourites list sets.
 */
package com.brarano.ui.personal;

public class CollectConsume {

    private String id;
    private String title;
    private String image_url;
    private String price;
    private String sell_num;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPrice() {
        return price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
