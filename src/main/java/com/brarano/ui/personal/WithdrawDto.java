/*
 * One withdrawal request of the signed-in user: amount, type ("1" Alipay, "2" WeChat), the
 * account paid to, state ("0" waiting, "1" paid, "2" refused) and creation time.
 */
package com.brarano.ui.personal;

public class WithdrawDto {

    private String id;
    private String amount;
    private String type;
    private String account;
    private String state;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }
}
