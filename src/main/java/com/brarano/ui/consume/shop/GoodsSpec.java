/*
 * The specs a cart line can switch to: the goods' SKUs, as the cart's spec request returns them.
 */
package com.brarano.ui.consume.shop;

import com.brarano.ui.consume.SkuDto;

import java.util.ArrayList;

public class GoodsSpec {
    private ArrayList<SkuDto> products;

    public ArrayList<SkuDto> getProducts() {
        return products;
    }
}
