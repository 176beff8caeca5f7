/*
 * Serializable request setting who may use an app within a company: app and company ids, an on/off
 * status, an authorization type, and lists of department and user ids. The fields are public and
 * also exposed through accessors. Unlike the other request types here it does not extend
 * BaseRequest, so it carries only these fields.
 */
package com.ys7.saas.common.http.request.app;

import java.io.Serializable;
import java.util.List;

public class UpdateAppauthScopeRequest implements Serializable {


        /** 应用ID */
        public long appId;

        /** 授权状态：1开启 0关闭*/
        public int authStatus;

        /** 授权类型：1全部成员  2指定部门 3指定成员*/
        public int authorizationType;

        /** 企业ID */
        public long companyId;

        /**
         * 部门id
         */
        public List<Long> orgIds;

    /**
     * 用户id
     */
    public List<Long> userIds;

    public long getAppId() {
        return appId;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getAuthorizationType() {
        return authorizationType;
    }

    public long getCompanyId() {
        return companyId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request.
     */
    public List<Long> getOrgIds() {
        return orgIds;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthorizationType(int authorizationType) {
        this.authorizationType = authorizationType;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and accepts null.
     */
    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    /**
     * Same as setOrgIds: the reference is shared, so later edits to the caller's list show up
     * here.
     */
    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
