/*
 * Holds paging values, a parent ID, an isDev flag, a name and an ID.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class OrganizationRequest extends BaseRequest {

    /**
     * Every field is a boxed type, so each one stays null until its setter runs. This differs from
     * classes whose primitive page numbers default to 0.
     */
    private Integer pageNo;
    private Integer pageSize;
    private Long parentId;
    private Integer isDev;
    private String name;
    private Long id;

    public Long getId() {
        return id;
    }

    public Integer getIsDev() {
        return isDev;
    }

    public String getName() {
        return name;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDev(Integer isDev) {
        this.isDev = isDev;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * setPageNo takes an Integer, so passing null clears a value set earlier.
     */
    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
