/*
 * One service project as the merchant edits it: text, video, pictures, category, how and when it
 * is served, and its specs as parallel lists. Project/info fills it by field name; the edit screen
 * also builds one to keep an unfinished form as a local draft (JSON under "project_draft"), which
 * sets every field but id.
 */
package com.brarano.ui.costco.service;

import java.util.ArrayList;

/**
 * A plain holder read only through getters; nothing here changes a field after construction. The
 * field names must stay as they are, because values are matched to them by name, both from the
 * server and from a saved draft.
 */
public class ProjectInfo {
    /**
     * The constructor never sets this, so it is null on every instance built in code and holds a
     * value only when filled by name.
     */
    private String id;
    private String title;
    private String description;
    private String ali_video_id;
    private String cover;
    /**
     * The three category levels are kept as separate id strings, one per level.
     */
    private String first_category_id;
    private String second_category_id;
    private String third_category_id;
    /**
     * "1" at the shop, "2" at home, "3" both.
     */
    private String service_type;
    /**
     * Kept as the text the form holds, not as a number.
     */
    private String service_fee;
    /**
     * Start and end are stored as whatever strings the caller passes; ProjectTimeActivity hands
     * back zero-padded "HH:mm".
     */
    private String service_start_time;
    private String service_end_time;
    /**
     * The weekdays the project is offered, as ProjectTimeActivity returns them: "1" (Monday)
     * to "7" (Sunday).
     */
    private ArrayList<String> service_weeks;
    /**
     * images and detail_images are two separate picture lists, each kept in the order it was
     * given.
     */
    private ArrayList<String> images;
    private ArrayList<String> detail_images;
    /**
     * Each sku_ list holds one attribute of every spec; index i of all of them is one spec.
     */
    private ArrayList<String> sku_ids;
    /**
     * Every sku_ list must stay the same length. Adding or dropping a spec means touching each
     * list at the same index; otherwise, for example, spec 2's price would pair with spec 3's
     * title.
     */
    private ArrayList<String> sku_titles;
    private ArrayList<String> spu_contents;
    private ArrayList<String> sku_prices;
    private ArrayList<String> sku_cost_prices;
    private ArrayList<String> sku_plus_prices;
    private ArrayList<String> sku_units;
    private ArrayList<String> sku_image_urls;
    private String sort_name;

    /**
     * The constructor stores the lists it is given, not copies, so a caller that later changes one
     * of them changes this object too; id is left null.
     */
    public ProjectInfo(String title, String description, String ali_video_id, String cover,
                       String first_category_id, String second_category_id,
                       String third_category_id, String service_type, String service_fee,
                       String service_start_time, String service_end_time,
                       ArrayList<String> service_weeks, ArrayList<String> images,
                       ArrayList<String> detail_images, ArrayList<String> sku_ids,
                       ArrayList<String> sku_titles, ArrayList<String> spu_contents,
                       ArrayList<String> sku_prices, ArrayList<String> sku_cost_prices,
                       ArrayList<String> sku_plus_prices, ArrayList<String> sku_units,
                       ArrayList<String> sku_image_urls, String sort_name) {
        this.title = title;
        this.description = description;
        this.ali_video_id = ali_video_id;
        this.cover = cover;
        this.first_category_id = first_category_id;
        this.second_category_id = second_category_id;
        this.third_category_id = third_category_id;
        this.service_type = service_type;
        this.service_fee = service_fee;
        this.service_start_time = service_start_time;
        this.service_end_time = service_end_time;
        this.service_weeks = service_weeks;
        this.images = images;
        this.detail_images = detail_images;
        this.sku_ids = sku_ids;
        this.sku_titles = sku_titles;
        this.spu_contents = spu_contents;
        this.sku_prices = sku_prices;
        this.sku_cost_prices = sku_cost_prices;
        this.sku_plus_prices = sku_plus_prices;
        this.sku_units = sku_units;
        this.sku_image_urls = sku_image_urls;
        this.sort_name = sort_name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getCover() {
        return cover;
    }

    public String getFirst_category_id() {
        return first_category_id;
    }

    public String getSecond_category_id() {
        return second_category_id;
    }

    public String getThird_category_id() {
        return third_category_id;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getService_start_time() {
        return service_start_time;
    }

    public String getService_end_time() {
        return service_end_time;
    }

    /**
     * List getters hand out the stored list itself, with the same sharing as the constructor.
     */
    public ArrayList<String> getService_weeks() {
        return service_weeks;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<String> getDetail_images() {
        return detail_images;
    }

    public ArrayList<String> getSku_ids() {
        return sku_ids;
    }

    public ArrayList<String> getSku_titles() {
        return sku_titles;
    }

    public ArrayList<String> getSpu_contents() {
        return spu_contents;
    }

    public ArrayList<String> getSku_prices() {
        return sku_prices;
    }

    public ArrayList<String> getSku_cost_prices() {
        return sku_cost_prices;
    }

    public ArrayList<String> getSku_plus_prices() {
        return sku_plus_prices;
    }

    public ArrayList<String> getSku_units() {
        return sku_units;
    }

    public ArrayList<String> getSku_image_urls() {
        return sku_image_urls;
    }

    /**
     * Last constructor argument; like the others, any value, null included, is stored as is.
     */
    public String getSort_name() {
        return sort_name;
    }
}
