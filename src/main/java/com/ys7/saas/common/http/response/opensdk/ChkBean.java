/*
 * Wraps one registered flag, which stays false when not set.
 */
package com.ys7.saas.common.http.response.opensdk;

public class ChkBean {


    /**
     * registered : false
     */

    public boolean registered;
}
