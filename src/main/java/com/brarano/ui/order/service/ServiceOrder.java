/*
 * A data holder for one service order as a whole: its state, contact, price, payment, schedule and
 * client details, plus its line items. Every field is text and has only a getter, so values arrive
 * by reflection-based parsing rather than through code. The list adapter reads state to pick the
 * status label and the buttons, reads number, pay_price and create_time to start payment, and
 * reads id to open the detail and review screens.
 */
package com.brarano.ui.order.service;

import java.util.ArrayList;

public class ServiceOrder
{
    //服务单id
    private String id;
    //状态
    private String state;
    //状态描述
    private String state_desc;
    //状态变更时间
    private String state_time;
    //联系人
    private String address_linkman;
    //联系电话
    private String address_phone;
    //联系地址
    private String address;
    //订单总额
    private String total_price;
    //服务费
    private String service_fee;
    //服务类型
    private String service_type;
    //优惠金额
    private String coupon_price;
    //支付金额
    private String pay_price;
    //服务单号
    private String number;

    /**
     * Passed unchanged to the payment screen as its time value.
     */
    private String create_time;
    private String finish_time;
    private String pay_type;
    private String pay_time;
    private String pay_no;
    private String receive_time;
    private String buyer_remark;
    private String seller_remark;
    private String service_id;
    private String service_name;
    private String service_phone;
    private String service_client_id;
    private String service_client_nickname;
    private String service_client_avatar;
    private String service_date;
    private String service_date_desc;
    private String service_time;
    private String service_time_desc;
    /**
     * Shown in the row's item count label.
     */
    private String buy_num;

    /**
     * The list row treats only "0" as not yet reviewed, and every other value, including null, as
     * already reviewed.
     */
    private String is_comment;

    private String client_id;
    private String client_nickname;
    private String client_avatar;

    /**
     * May be null or empty, and the row adapter only attaches a line-item list when it has at
     * least one entry.
     */
    private ArrayList<OrderProject> skus;

    public String getId()
    {
        return id;
    }

    public String getState()
    {
        return state;
    }

    public String getState_desc()
    {
        return state_desc;
    }

    public String getState_time()
    {
        return state_time;
    }

    /**
     * Returns the address_linkman field.
     */
    public String getAddress_linkname()
    {
        return address_linkman;
    }

    public String getAddress_phone()
    {
        return address_phone;
    }

    public String getAddress()
    {
        return address;
    }

    public String getTotal_price()
    {
        return total_price;
    }

    public String getService_fee()
    {
        return service_fee;
    }

    public String getService_type()
    {
        return service_type;
    }

    public String getCoupon_price()
    {
        return coupon_price;
    }

    public String getPay_price()
    {
        return pay_price;
    }

    public String getNumber()
    {
        return number;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public String getFinish_time()
    {
        return finish_time;
    }

    public String getPay_type()
    {
        return pay_type;
    }

    public String getPay_time()
    {
        return pay_time;
    }

    public String getPay_no()
    {
        return pay_no;
    }

    public String getReceive_time()
    {
        return receive_time;
    }

    public String getBuyer_remark()
    {
        return buyer_remark;
    }

    public String getSeller_remark()
    {
        return seller_remark;
    }

    public String getService_id()
    {
        return service_id;
    }

    public String getService_name()
    {
        return service_name;
    }

    public String getService_phone()
    {
        return service_phone;
    }

    public String getService_client_id()
    {
        return service_client_id;
    }

    public String getService_date()
    {
        return service_date;
    }

    public String getService_date_desc()
    {
        return service_date_desc;
    }

    public String getService_time()
    {
        return service_time;
    }

    public String getService_time_desc()
    {
        return service_time_desc;
    }

    public String getBuy_num()
    {
        return buy_num;
    }

    public String getIs_comment()
    {
        return is_comment;
    }

    public ArrayList<OrderProject> getSkus()
    {
        return skus;
    }

    public String getService_client_avatar()
    {
        return service_client_avatar;
    }

    public String getService_client_nickname()
    {
        return service_client_nickname;
    }

    public String getClient_id()
    {
        return client_id;
    }

    public String getClient_nickname()
    {
        return client_nickname;
    }

    public String getClient_avatar()
    {
        return client_avatar;
    }
}
