/*
 * User record within a company: a user type, a department name and id, a display name, a member
 * role, a hidden-department flag and a root node id.
 */
package com.ys7.saas.common.http.response;

import androidx.annotation.Keep;

@Keep
public class RenterTypeInfo {

    public int     userType;
    /** 部门名称 */
    public String orgName;
    /** 主部门id */
    public long orgId;
    /** 用户名（第三方自定义昵称） */
    public String userName;
    public int memberType;//主成员：1、子管理员：2、 普通成员：3

    public int hiddenOrg; // 是否隐藏部门
    public long rootOrgId; // 根节点id
}
