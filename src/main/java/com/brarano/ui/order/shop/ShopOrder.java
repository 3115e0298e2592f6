/*
 * Holds one shop order for the order list: buyer and shop identities, prices, payment and delivery
 * details, state with its description and time, and the ordered OrderGoods in skus. The fields
 * have getters but no setter or constructor, so they can only be filled reflectively.
 * ShopOrderAdapter reads an instance to fill a list row and uses the state code to decide which
 * action buttons appear and what they do.
 */
package com.brarano.ui.order.shop;

import java.util.ArrayList;

public class ShopOrder {

   private String id;
   private String client_id;
   private String client_avatar;
   private String client_nickname;
   private String shop_id;
   private String shop_name;
   private String pay_type;
   private String total_price;
   private String freight_price;
   private String seller_remark;
   private String buyer_remark;
   private String coupon_price;
   /**
    * The list row shows pay_price as the total, not total_price, and the pay screen also receives
    * pay_price as its fee.
    */
   private String pay_price;
   /**
    * State code kept as a String; ShopOrderAdapter shows "0" as awaiting payment, "1" as awaiting
    * shipment, "2" as awaiting receipt, "3" as completed and any other non-empty value as
    * cancelled.
    */
   private String state;
   private String state_desc;
   private String state_time;
   private String pay_no;
   private String pay_time;
   private String delivery_type;
   private String receive_time;
   private String address;
   private String buy_num;
   /**
    * Shown in the row and sent as the id extra to OrderPayActivity, while the detail and comment
    * screens receive id instead.
    */
   private String number;
   private String create_time;
   private String address_phone;
   private String address_linkman;
   private String is_comment;
   private String shop_client_id;
   private String shop_phone;
   private String shop_client_avatar;
   private String shop_client_nickname;
   private String delivery_no;
   private String delivery_company;
   /**
    * May be null or empty; ShopOrderAdapter builds a SKU adapter only when it holds at least one
    * entry, and the getter returns this same list reference.
    */
   private ArrayList<OrderGoods> skus;
   private String is_self_pick;

   public String getId() {
      return id;
   }

   public String getState() {
      return state;
   }

   public String getState_desc() {
      return state_desc;
   }

   public String getState_time() {
      return state_time;
   }

   public String getAddress_linkname() {
      return address_linkman;
   }

   public String getAddress_phone() {
      return address_phone;
   }

   public String getAddress() {
      return address;
   }

   public String getTotal_price() {
      return total_price;
   }

   public String getFreight_price() {
      return freight_price;
   }

   public String getCoupon_price() {
      return coupon_price;
   }

   public String getPay_price() {
      return pay_price;
   }

   public String getNumber() {
      return number;
   }

   public String getCreate_time() {
      return create_time;
   }

   public String getPay_type() {
      return pay_type;
   }

   public String getPay_time() {
      return pay_time;
   }

   public String getPay_no() {
      return pay_no;
   }

   public String getDelivery_type() {
      return delivery_type;
   }

   public String getReceive_time() {
      return receive_time;
   }

   public String getBuyer_remark() {
      return buyer_remark;
   }

   public String getSeller_remark() {
      return seller_remark;
   }

   public String getShop_id() {
      return shop_id;
   }

   public String getShop_name() {
      return shop_name;
   }

   public String getShop_client_id() {
      return shop_client_id;
   }

   public String getBuy_num() {
      return buy_num;
   }

   public String getIs_comment() {
      return is_comment;
   }

   public String getShop_phone() {
      return shop_phone;
   }

   public String getDelivery_company() {
      return delivery_company;
   }

   public String getDelivery_no() {
      return delivery_no;
   }

   public String getIs_self_pick() {
      return is_self_pick;
   }

   public ArrayList<OrderGoods> getSkus() {
      return skus;
   }

   public String getShop_client_nickname() {
      return shop_client_nickname;
   }

   public String getShop_client_avatar() {
      return shop_client_avatar;
   }

   public String getClient_id() {
      return client_id;
   }

   public String getClient_nickname() {
      return client_nickname;
   }

   public String getClient_avatar() {
      return client_avatar;
   }
}
