/*
 * One spec (SKU) of a goods or service project being edited: its id once saved, name, content,
 * picture URL, cost, selling and member prices, and the unit (projects) or stock (goods). The
 * edit screens pass it to the spec screen and back as the "info" extra, so it is Serializable.
 */
package com.brarano.ui.costco;

import java.io.Serializable;

public class SpecInfo implements Serializable {
    private String id;
    private String name;
    private String content;
    private String url;
    private String costPrice;
    private String sellPrice;
    private String vipPrice;
    private String unit;
    private String overage;

    public SpecInfo() {
    }

    public SpecInfo(String id, String name, String content, String url, String costPrice,
                    String sellPrice, String vipPrice, String unit, String overage) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.url = url;
        this.costPrice = costPrice;
        this.sellPrice = sellPrice;
        this.vipPrice = vipPrice;
        this.unit = unit;
        this.overage = overage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOverage() {
        return overage;
    }

    public void setOverage(String overage) {
        this.overage = overage;
    }
}
