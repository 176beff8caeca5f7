/*
 * Holds a single string code value in a public field.
 */
package com.ys7.saas.common.http.response.app;

public class AuthCodeBean {

    /**
     * code : xxxxxxxx
     */

    public String code;

}
