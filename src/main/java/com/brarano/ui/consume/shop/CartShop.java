/*
 * Represents one shop group in the cart: its id, name and products, plus a checked flag, the only
 * field that can change. CartShopAdapter copies the flag onto every product and recomputes it
 * whenever a single product is toggled.
 */
package com.brarano.ui.consume.shop;

import com.brarano.ui.consume.SkuDto;

import java.util.ArrayList;

public class CartShop {

    private String shop_id;
    private String shop_name;

    private ArrayList<SkuDto> products;

    private boolean checked;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public ArrayList<SkuDto> getProducts() {
        return products;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
