/*
 * Holds one product record from the JD list response, split into nested parts for commission,
 * images, shop, coupons, category and price. Apart from checked and is_collect, no field has a
 * setter, so values arrive only through the JSON parsing of the list response. The record and
 * every nested part implement Serializable because the list adapter passes the whole object to the
 * detail screen as an Intent extra. If any nested part stopped being Serializable, writing that
 * extra would fail at runtime.
 */
package com.brarano.ui.jingdong;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every nested type below is a non-static inner class. Each instance therefore keeps a hidden
 * reference to its JdGoods, and serializing a nested part on its own would also write the
 * enclosing record.
 */
public class JdGoods implements Serializable {

    /**
     * The list adapter shows couponCommission from here when the record has a coupon, and
     * commission otherwise.
     */
    private CommissionInfo commissionInfo;
    private String owner;
    private ImageInfo imageInfo;
    private String brandName;
    private long comments;
    private double goodCommentsShare;
    private long inOrderCount30DaysSku;
    /**
     * The list card shows this value as the sold count; the adapter does not read
     * inOrderCount30DaysSku.
     */
    private long inOrderCount30Days;
    private String skuName;
    private long skuId;
    private String brandCode;
    private ShopInfo shopInfo;
    private CouponInfo couponInfo;
    private CategoryInfo categoryInfo;
    private PriceInfo priceInfo;
    /**
     * checked and is_collect are the only fields with setters, so they are the only parts of a
     * record that can change after parsing. The list adapter reads neither.
     */
    private boolean checked;
    private String is_collect;
    private String materialUrl;
    private long spuid;

    public String getOwner() {
        return owner;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public long getComments() {
        return comments;
    }

    public double getGoodCommentsShare() {
        return goodCommentsShare;
    }

    public long getInOrderCount30DaysSku() {
        return inOrderCount30DaysSku;
    }

    public long getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public long getSpuid() {
        return spuid;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public CategoryInfo getCategoryInfo() {
        return categoryInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public CommissionInfo getCommissionInfo() {
        return commissionInfo;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Money values are kept as raw doubles; the adapter rounds them to two places only when it
     * displays them.
     */
    public class CommissionInfo implements Serializable {

        private double commission;
        private double commissionShare;
        private double couponCommission;
        private double plusCommissionShare;

        public double getCommission() {
            return commission;
        }

        public double getCommissionShare() {
            return commissionShare;
        }

        public double getCouponCommission() {
            return couponCommission;
        }

        public double getPlusCommissionShare() {
            return plusCommissionShare;
        }
    }

    /**
     * The adapter uses only the first image as the cover. A record bound to the list therefore
     * needs a non-null ImageInfo and a list with at least one entry, or binding throws.
     */
    public class ImageInfo implements Serializable {

        private ArrayList<Image> imageList;

        public ArrayList<Image> getImageList() {
            return imageList;
        }

        public class Image implements Serializable{

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public class ShopInfo implements Serializable {

        private String shopName;
        private long shopId;
        private double shopLevel;

        public String getShopName() {
            return shopName;
        }

        public long getShopId() {
            return shopId;
        }

        public double getShopLevel() {
            return shopLevel;
        }
    }

    /**
     * The adapter treats a null CouponInfo, a null couponList and an empty couponList the same
     * way, as no coupon. Otherwise it shows only the first coupon's discount.
     */
    public class CouponInfo implements Serializable{
        private ArrayList<Coupon> couponList;

        public ArrayList<Coupon> getCouponList() {
            return couponList;
        }

        /**
         * The list adapter reads only discount; the other fields travel with the record when it is
         * serialized.
         */
        public class Coupon implements Serializable{

            /**
             * The field is literally named getEndTime, which is why its getter below is
             * getGetEndTime; the same holds for getStartTime.
             */
            private long getEndTime;
            private long getStartTime;
            private int hotValue;
            private int isBest;
            private int bindType;
            private double discount;
            private String link;
            private double quota;
            private long useEndTime;
            private long useStartTime;
            private int platformType;

            public long getUseStartTime() {
                return useStartTime;
            }

            public long getUseEndTime() {
                return useEndTime;
            }

            public long getGetStartTime() {
                return getStartTime;
            }

            public long getGetEndTime() {
                return getEndTime;
            }

            public double getQuota() {
                return quota;
            }

            public int getBindType() {
                return bindType;
            }

            public int getPlatformType() {
                return platformType;
            }

            public int getIsBest() {
                return isBest;
            }

            public int getHotValue() {
                return hotValue;
            }

            public double getDiscount() {
                return discount;
            }

            public String getLink() {
                return link;
            }
        }
    }

    public class CategoryInfo implements Serializable {

        private String cid1Name;
        private String cid2Name;
        private String cid3Name;
        private long cid1;
        private long cid2;
        private long cid3;

        public String getCid1Name() {
            return cid1Name;
        }

        public String getCid2Name() {
            return cid2Name;
        }

        public String getCid3Name() {
            return cid3Name;
        }

        public long getCid1() {
            return cid1;
        }

        public long getCid2() {
            return cid2;
        }

        public long getCid3() {
            return cid3;
        }
    }

    /**
     * The adapter picks lowestCouponPrice when a coupon exists. Without one it uses lowestPrice,
     * unless that is zero or negative, in which case it uses price. For example, lowestPrice 0 and
     * price 59.9 with no coupon shows 59.9.
     */
    public class PriceInfo implements Serializable {

        private double lowestCouponPrice;
        private double lowestPrice;
        private double price;
        private int lowestPriceType;

        public double getPrice() {
            return price;
        }

        public double getLowestPrice() {
            return lowestPrice;
        }

        public double getLowestCouponPrice() {
            return lowestCouponPrice;
        }

        public int getLowestPriceType() {
            return lowestPriceType;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
