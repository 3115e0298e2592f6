/*
 * Holds one goods record with its price, coupon, commission and shop data, plus two mutable UI
 * flags. The class is Serializable, so a whole item can travel as an Intent extra; the list
 * adapter sends it to the detail screen under the key "goods". Field names are snake_case and
 * prices are kept as strings. Callers must convert them, as the adapter does through BaseUtil,
 * before doing arithmetic. Only is_collect and checked have setters, so every other value keeps
 * whatever was set when the object was filled.
 */
package com.brarano.ui.taobao;

import java.io.Serializable;
import java.util.ArrayList;

public class TaoBaoGoods implements Serializable {

    private long category_id;
    private String category_name;
    private String coupon_end_time;
    private String coupon_id;
    private String coupon_info;
    private long coupon_remain_count;
    private String coupon_share_url;
    private String coupon_start_fee;
    private String coupon_start_time;
    private long coupon_total_count;
    private long item_id;
    private long level_one_category_id;
    private String level_one_category_name;
    private String nick;
    private String pict_url;
    private long seller_id;
    private String shop_title;
    private String title;
    private String url;
    private int user_type;
    private long volume;
    /**
     * Price as text; the adapter subtracts coupon_amount from it to show the price after the
     * coupon, and multiplies it by the commission fraction.
     */
    private String zk_final_price;
    private String info_dxjh;
    private String include_dxjh;
    private String include_mkt;
    private String item_description;
    private String provcity;
    private String real_post_fee;
    private String reserve_price;
    private long shop_dsr;
    private String short_title;
    /**
     * Extra picture URLs wrapped one level deep, so the list is read with
     * getSmall_images().getString().
     */
    private SmallImage small_images;




    private String white_image;
    /**
     * Read by the adapter as a count of 1/10000 units: "1500" × 0.0001 gives a 0.15 fraction of
     * the price.
     */
    private String commission_rate;
    private String tk_total_sales;
    // 佣金类型
    private String commission_type;
    /**
     * An int flag rather than a boolean. It is the only server-side field with a setter, so
     * screens can change it after loading.
     */
    private int is_collect;


    /**
     * A wrapper whose one list field is named string; it must also be Serializable, or serializing
     * the enclosing goods item would fail.
     */
    public class SmallImage implements Serializable {

        private ArrayList<String> string;

        public ArrayList<String> getString() {
            return string;
        }
    }
    // 条目选中状态
    private boolean checked;

    public String getCategory_name() {
        return category_name;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public long getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getInclude_dxjh() {
        return include_dxjh;
    }

    public long getShop_dsr() {
        return shop_dsr;
    }

    public String getTitle() {
        return title;
    }

    public String getNick() {
        return nick;
    }

    public long getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getShort_title() {
        return short_title;
    }

    public int getUser_type() {
        return user_type;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getInclude_mkt() {
        return include_mkt;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getCommission_type() {
        return commission_type;
    }

    public long getSeller_id() {
        return seller_id;
    }

    /**
     * The adapter uses this value twice, once in the price subtraction and once as the coupon
     * label followed by 元.
     */
    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getInfo_dxjh() {
        return info_dxjh;
    }

    public long getItem_id() {
        return item_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name;
    }

    public long getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getUrl() {
        return url;
    }

    public String getWhite_image() {
        return white_image;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public long getVolume() {
        return volume;
    }

    public String getCoupon_start_fee() {
        return coupon_start_fee;
    }

    public String getReal_post_fee() {
        return real_post_fee;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getTk_total_sales() {
        return tk_total_sales;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * Changes only this copy; an item passed through an Intent is a separate deserialized object,
     * so setting the flag there does not affect the list's copy.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * These fields are declared below the getters but are ordinary instance fields, null until
     * filled.
     */
    private String item_url;
    private String coupon_amount;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public SmallImage getSmall_images() {
        return small_images;
    }
}
