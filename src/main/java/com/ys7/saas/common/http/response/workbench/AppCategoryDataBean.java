/*
 * Server-returned workbench category: an id and name grouping a list of apps.
 */
package com.ys7.saas.common.http.response.workbench;

import java.io.Serializable;
import java.util.List;

public class AppCategoryDataBean implements Serializable {
    public int categoryId;
    public String categoryName;
    public List<AppDataBean> appDataList;  // app列表


}
