/*
 * One sub-industry, linked to its parent by parentId.
 */
package com.ys7.saas.common.http.response.workbench;

import java.io.Serializable;

/**
 * 子行业
 */
public class IndustryBean implements Serializable {
    public String industryName;
    public long id;
    public long parentId;
}
