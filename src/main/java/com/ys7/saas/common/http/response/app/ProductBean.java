package com.ys7.saas.common.http.response.app;

/**
 * Product record with a double price and int identifiers; it also has a productName field that is
 * not in the sample.
 */
public class ProductBean {


    /**
     * serviceType : 1
     * productRemark :
     * productPrice : 78
     * productNo : XC_YCK_YDKS
     * productType : 123456
     * productId : 1
     */

    public int serviceType;
    public String productRemark;
    /**
     * Held as a double, so the sample price 78 becomes 78.0.
     */
    public double productPrice;
    public int productNo;
    public int productType;
    public String productName;
    public int productId;
}
