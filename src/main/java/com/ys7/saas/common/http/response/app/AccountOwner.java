/*
 * Plain holder of two public int counts, oblatixAccount and saasSubAccount.
 */
package com.ys7.saas.common.http.response.app;

/**
 * 数据拥有者bean
 */
public class AccountOwner {

    /**
     * oblatixAccount : 0
     * saasSubAccount : 1
     */

    public int oblatixAccount;
    public int saasSubAccount;
}
