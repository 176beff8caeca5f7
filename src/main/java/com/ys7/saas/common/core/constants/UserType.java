/*
 * Integer codes 0 to 3 for a user's role relative to a project contract.
 */
package com.ys7.saas.common.core.constants;

public interface UserType {

    //子项目经理类型的用户
    int USER_TYPE_CHILD_MANAGER = 0;
    //合同内项目经理，也是项目经理、管理员
    int USER_TYPE_MANAGER = 1;
    //合同内普通员工
    int COMON_TYPE_STAFF = 2;
    //合同外人员
    int EXTERNAL_CONTRACT = 3;
}
