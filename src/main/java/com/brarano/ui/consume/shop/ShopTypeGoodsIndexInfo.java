/*
 * Holds one page of a type's goods as read from the response body; the fragment uses only
 * products, whose size decides whether more pages can be loaded.
 */
package com.brarano.ui.consume.shop;

import com.brarano.model.TypeModel;

import java.util.ArrayList;

public class ShopTypeGoodsIndexInfo {

    private String totalCount;
    private ArrayList<TypeModel> recommendChannels;
    private ArrayList<ShopGoods> products;

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<TypeModel> getRecommendChannels() {
        return recommendChannels;
    }

    public ArrayList<ShopGoods> getProducts() {
        return products;
    }
}
