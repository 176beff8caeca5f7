/*
 * Holds one invite code string.
 */
package com.ys7.saas.common.http.response.org;

public class InviteCodeBean {

    public String inviteCode;
}
