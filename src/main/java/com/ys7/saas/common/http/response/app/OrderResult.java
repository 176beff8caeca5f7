/*
 * Holds one int orderStatus value reported for an order.
 */
package com.ys7.saas.common.http.response.app;

public class OrderResult {
    public int orderStatus;
}
