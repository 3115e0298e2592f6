/*
 * Holds one purchased line item of an order: SKU identity and display text, quantity and prices,
 * and per-item flags for self pickup, refund and comment. Every field is a String with a getter
 * but no setter or constructor, so values can only be filled reflectively, as when the JSON
 * callback in ShopOrderCommentActivity builds OrderGoods lists. Being Serializable lets an
 * instance travel in an Intent extra or Bundle.
 */
package com.brarano.ui.order.shop;

import java.io.Serializable;

public class OrderGoods implements Serializable {

   private String sku_id;
   private String sku_title;
   private String sku_number;
   private String spu_content;
   private String sku_image_url;
   private String buy_num;
   private String buy_price;
   private String all_money;
   private String order_id;
   private String coupon_price;
   private String product_id;
   private String is_self_pick;
   private String freight_price;
   private String state;
   private String is_refund;
   /**
    * ShopOrderCommentAdapter treats only "1" as already commented; null or any other value leads
    * to adding a comment.
    */
   private String is_comment;
   /**
    * Passed as the id extra to the comment detail screen, which happens only when is_comment is
    * "1".
    */
   private String comment_id;

   public String getSku_id() {
      return sku_id;
   }

   public String getSku_title() {
      return sku_title;
   }

   public String getSku_number() {
      return sku_number;
   }

   public String getSpu_content() {
      return spu_content;
   }

   public String getSku_image_url() {
      return sku_image_url;
   }

   public String getBuy_num() {
      return buy_num;
   }

   public String getBuy_price() {
      return buy_price;
   }

   public String getAll_money() {
      return all_money;
   }

   public String getOrder_id() {
      return order_id;
   }

   public String getCoupon_price() {
      return coupon_price;
   }

   public String getProduct_id() {
      return product_id;
   }

   public String getIs_self_pick() {
      return is_self_pick;
   }

   public String getFreight_price() {
      return freight_price;
   }

   public String getState() {
      return state;
   }

   public String getIs_refund() {
      return is_refund;
   }

   public String getIs_comment() {
      return is_comment;
   }

   public String getComment_id() {
      return comment_id;
   }
}
