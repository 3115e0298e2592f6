/*
 * Holds one goods listing as plain strings and string lists, filled once through the constructor
 * and read through getters. There are no setters, and no field is parsed or validated.
 */
package com.brarano.ui.costco.shop;

import java.util.ArrayList;

public class GoodsInfo {
    /**
     * The constructor never assigns this field and there is no setter, so getId returns null
     * unless something sets it by reflection.
     */
    private String id;
    private String title;
    /**
     * Kept as a String, like every price below; no numeric parsing or range check happens here.
     */
    private String freight_price;
    private String description;
    private String ali_video_id;
    private String cover;   //封面
    private String first_category_id;
    private String second_category_id;   //二级分类id
    private String third_category_id;
    /**
     * A String rather than a boolean, so whatever flag value the caller passes is stored as given.
     */
    private String is_self_pick;   //是否支持上门自提
    /**
     * List fields are stored by reference, not copied. Later changes to the caller's list show
     * through the getters, and a null argument stays null.
     */
    private ArrayList<String> images;
    private ArrayList<String> detail_images;
    /**
     * Each sku_ list holds one attribute. Nothing checks that the lists have equal length, so
     * index i describes one SKU only if the caller kept them aligned.
     */
    private ArrayList<String> sku_ids;
    private ArrayList<String> sku_titles;
    private ArrayList<String> spu_contents;
    private ArrayList<String> sku_prices;
    private ArrayList<String> sku_cost_prices;
    private ArrayList<String> sku_plus_prices;   //plus价格
    private ArrayList<String> sku_stock_nums;   //库存数量
    private ArrayList<String> sku_image_urls;   //商品的sku图片
    private String sort_name;   //排序项名称

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFreight_price() {
        return freight_price;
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

    public String getIs_self_pick() {
        return is_self_pick;
    }

    /**
     * Returns the stored list itself, so a caller can change this object's contents through it.
     */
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

    public ArrayList<String> getSku_stock_nums() {
        return sku_stock_nums;
    }

    public ArrayList<String> getSku_image_urls() {
        return sku_image_urls;
    }

    public String getSort_name() {
        return sort_name;
    }

    /**
     * Takes every field except id, in declaration order. With twenty parameters, many of the same
     * type, swapped arguments still compile and are stored unnoticed.
     */
    public GoodsInfo(String title, String freight_price, String description, String ali_video_id, String cover,String first_category_id, String second_category_id, String third_category_id, String is_self_pick, ArrayList<String> images, ArrayList<String> detail_images, ArrayList<String> sku_ids, ArrayList<String> sku_titles, ArrayList<String> spu_contents, ArrayList<String> sku_prices, ArrayList<String> sku_cost_prices, ArrayList<String> sku_plus_prices, ArrayList<String> sku_stock_nums, ArrayList<String> sku_image_urls, String sort_name) {
        this.title = title;
        this.freight_price = freight_price;
        this.description = description;
        this.ali_video_id = ali_video_id;
        this.cover = cover;
        this.first_category_id = first_category_id;
        this.second_category_id = second_category_id;
        this.third_category_id = third_category_id;
        this.is_self_pick = is_self_pick;
        this.images = images;
        this.detail_images = detail_images;
        this.sku_ids = sku_ids;
        this.sku_titles = sku_titles;
        this.spu_contents = spu_contents;
        this.sku_prices = sku_prices;
        this.sku_cost_prices = sku_cost_prices;
        this.sku_plus_prices = sku_plus_prices;
        this.sku_stock_nums = sku_stock_nums;
        this.sku_image_urls = sku_image_urls;
        this.sort_name = sort_name;
    }
}
