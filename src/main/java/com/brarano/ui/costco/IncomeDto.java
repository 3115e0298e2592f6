/*
 * A merchant's settlement summary, as ShopSettlement/info and ServiceSettlement/info return it:
 * the income so far, the platform's share of it and the amount left to settle. All money values
 * are strings; IncomeActivity sends them back with a settlement request.
 */
package com.brarano.ui.costco;

public class IncomeDto {
    private String total_amount;
    private String platform_income;
    private String amount;

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPlatform_income() {
        return platform_income;
    }

    public String getAmount() {
        return amount;
    }
}
