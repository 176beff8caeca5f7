/*
 * Plain holder for a title, a brief and an int id.
 */
package com.ys7.saas.common.http.response;

public class ScenarioInfo {

    public String title;//标题
    public String brief;//介绍
    public int id;

}
