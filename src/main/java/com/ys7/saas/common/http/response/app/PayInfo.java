/*
 * Order payment details: an order number, a product name, a double totalMoney such as 0.01, and
 * the payment page URL.
 */
package com.ys7.saas.common.http.response.app;

public class PayInfo {
    /**
     * orderNo : 928232315
     * productName : 订单名称
     * totalMoney : 0.01
     * payUrl : http://pay.example/weixin/orders.html?order_no=928XXXXXXXX
     */

    public String orderNo;
    public String productName;
    public double totalMoney;
    public String payUrl;


}
