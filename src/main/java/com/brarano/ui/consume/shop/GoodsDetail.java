/*
 * Holds one product's detail data: text, prices, stock and sales figures, media, shop, coupons,
 * the latest comment and SKU lists. Every field is private and, apart from currentProduct and
 * is_love, has no setter or constructor. Values can therefore reach the other fields only by
 * reflection, such as a JSON converter filling fields by name, in which case renaming a field
 * would change what it receives.
 */
package com.brarano.ui.consume.shop;

import com.brarano.model.Coupon;
import com.brarano.model.ImageDto;
import com.brarano.ui.consume.SkuDto;
import com.brarano.ui.order.Comment;

import java.util.ArrayList;

public class GoodsDetail {
    private String id;
    private String number;
    private String title;
    /**
     * Prices, counts and flags are kept as strings, so callers must parse them and must handle
     * null or non-numeric values themselves.
     */
    private String price;
    private String cost_price;
    private String plus_price;
    private String description;
    private String ali_video_id;
    private ArrayList<ImageDto> detail_images;
    private String spu_content;
    private String spu_description;
    private String stock_num;
    private String sell_num;
    private String comment_num;
    private Comment newComment;
    private String is_love;
    private Shop shop;
    private ArrayList<Coupon> coupons;
    private ArrayList<SkuDto> products;
    /**
     * currentProduct is one of two fields with a setter, so callers can switch the selected SKU
     * after the detail is loaded.
     */
    private SkuDto currentProduct;
    private ArrayList<SkuDto> shopProducts;
    private ArrayList<String> images;
    private String buy_price;
    private String cover;
    private String is_show_plus_price;
    private String is_show_open_plus;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public String getDescription() {
        return description;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public ArrayList<ImageDto> getDetail_images() {
        return detail_images;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public String getSpu_description() {
        return spu_description;
    }

    public String getStock_num() {
        return stock_num;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public Comment getNewComment() {
        return newComment;
    }

    public String getIs_love() {
        return is_love;
    }

    public Shop getShop() {
        return shop;
    }

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    /**
     * Lists are returned as the stored references, not copies, so a caller that edits one changes
     * this object.
     */
    public ArrayList<SkuDto> getProducts() {
        return products;
    }

    public SkuDto getCurrentProduct() {
        return currentProduct;
    }

    public void setCurrentProduct(SkuDto currentProduct) {
        this.currentProduct = currentProduct;
    }

    public ArrayList<SkuDto> getShopProducts() {
        return shopProducts;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getCover() {
        return cover;
    }

    /**
     * is_love is the other field that can change after loading, so a toggled state can be written
     * back without reloading the whole detail.
     */
    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getIs_show_plus_price() {
        return is_show_plus_price;
    }

    public String getIs_show_open_plus() {
        return is_show_open_plus;
    }

    public void setIs_show_open_plus(String is_show_open_plus) {
        this.is_show_open_plus = is_show_open_plus;
    }
}
