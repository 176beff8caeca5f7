/*
 * Integer codes 1 to 4 for an organization's type, each named by the comment above it.
 */
package com.ys7.saas.common.core.constants;

public interface CompanyType {
    /**
     * 公司类型、企业机构,政府机构,商户机构
     */
    //1 工商注册企业
    int COMPANY_TYPE_ENTERPRISE = 1;
    //2 政府机构
    int COMPANY_TYPE_GOVERNMENT = 2;
    //3 商户机构
    int COMPANY_TYPE_BUSNIESS = 3;
    //4 其他机构
    int COMPANY_TYPE_OTHER = 4;
}
