/*
 * Splits a user's apps into authorized and unauthorized lists.
 */
package com.ys7.saas.common.http.response.workbench;

import java.util.List;

public class AppManagerBean {

    //已授权应用列表
    public List<AppDataBean> openAuthAppList;
    //非授权应用列表
    public List<AppDataBean> closeAuthAppList;
}
