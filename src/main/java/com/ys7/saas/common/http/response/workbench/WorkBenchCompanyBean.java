package com.ys7.saas.common.http.response.workbench;

import java.io.Serializable;

/**
 * Serializable rather than Parcelable, unlike CompanyAuthBean with similar fields, so adding a
 * field needs no ordered write or read code.
 */
public class WorkBenchCompanyBean implements Serializable {


    public int id;                  // 主键ID，该id为 saas用户关联企业的id
    public long saasUserId;          // saas用户的id
    public long companyId;          // 【必填】	企业ID
    public String loginName;        // 登录用户名
    public String corpId;           // 【必填】	云微ID
    public String businessEntity;   // 【必填】	企业名称
    public String phone;            // 【必填】	联系电话
    public String logoUrl;          // 【必填】	企业LOGO
    public int auditStatus;         // 【必填】	审核
    public int userType;            // 【必填】	用户角色；1：代理商，2：企业
    public int companyType;         // 【必填】	企业类型
    public String cityName;         // 【必填】	城市
    public String addr;             // 【必填】	企业地址
    public int staffNum;            // 【必填】	员工人数
    public String officialWebsite;  //         企业网址
    public String companyBrief;     // 【非必填】	企业简介
    public String businessLicense;  // 【必填】	营业执照号
    public String legalBody;        // 【必填】	法定代表人
    public String businessLicensePic;   // 【必填】	营业证照
    public int cardType;            // 【必填】	证件类型

    public String adminOnJobProve; // 雇主证明
    public int isDefaultEnv;
    public int certStatus;   //    认证状态  0 未认证 1 认证成功 2 认证失败
    public int lastAuditStatus;

    /**
     * isLast and isSelect stay false unless set.
     */
    public boolean isLast;  // 是否为最新的企业记录

    public boolean isSelect;

    /**
     * Leaves every field at its default value.
     */
    public WorkBenchCompanyBean() {

    }
}
