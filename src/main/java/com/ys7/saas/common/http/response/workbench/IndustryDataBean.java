/*
 * An industry entry holding its own id and name plus its sub-industries list.
 */
package com.ys7.saas.common.http.response.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * 行业及其子行业
 */
public class IndustryDataBean implements Serializable {
    public String industryName;
    public long id;
    public long parentId;
    public List<IndustryBean> subIndustry;

}
