/*
 * Group id and name, plus a client-side selected flag that defaults to false.
 */
package com.ys7.saas.common.http.response.app;

public class GroupBean {

    /**
     * id : 1
     * name : 分组名称
     */

    public int id;
    public String name;

    public boolean selected = false;
}
