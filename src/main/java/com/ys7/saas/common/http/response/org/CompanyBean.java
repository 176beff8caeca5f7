/*
 * Parcelable record of a company and the current user's place in it: profile and license fields,
 * certification and audit state, the user's type, org membership and nested cert audit, plus
 * selection flags. writeToParcel and the Parcel constructor must walk the fields in the same
 * order, because a Parcel carries no field names, only a byte sequence. CREATOR is how Android
 * rebuilds instances from that stream.
 */
package com.ys7.saas.common.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

import com.ys7.saas.common.http.response.workbench.CompanyAuthBean;

public class CompanyBean implements Parcelable {

    public int isDefaultEnv;
    public long companyId;
    public String corpId;
    public String businessEntity;
    /**
     * 企业手机号码
     */
    public String phone;
    public String logoUrl;
    public int auditStatus;
    /**
     * auth 用户与用户所在组织的关系
     */
    public int userType;
    public int companyType;
    public String industry;
    public String cityName;
    public String addr;
    public int staffNum;
    /**
     * 企业主页
     */
    public String officialWebsite;
    public String companyBrief;
    public String businessLicense;
    public String legalBody;
    public String businessLicensePic;
    public int cardType;
    public String adminOnJobProve;
    public int id;
    public long saasUserId;
    public String loginName;
    /**
     * 0未认证,1资料不全,2审核中,3已认证
     */
    public int certStatus;
    /**
     * 10待审核 20审核成功 30审核失败
     */
    public int lastAuditStatus;
    public int lastAuditId;
    /**
     * 审核备注(拒绝原因)
     */
    public String auditRemarks;
    public int isHideMobile;
    public int memberType;
    public MemberOrgInfo userOrgInfo;
    public CompanyAuthBean saasCompanyCertAudit;
    /**
     * Selection flags are parcelled too, so they survive a round trip through a Parcel.
     */
    public boolean isSelect;
    public boolean isLast;

    /**
     * Public no-arg constructor; fields keep Java defaults (0, false, null) until set.
     */
    public CompanyBean() {
    }

    /**
     * @return true 是管理员
     */
    public boolean isManager() {
        // Any userType other than 2 counts, so an unset field, which is 0, also reads as manager.
        return userType != 2;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: companyId goes before isDefaultEnv although they are
        // declared the other way round. The constructor below reads in exactly this sequence, so a
        // new field must be added at the same position in both.
        dest.writeLong(this.companyId);
        dest.writeInt(this.isDefaultEnv);
        dest.writeString(this.corpId);
        dest.writeString(this.businessEntity);
        dest.writeString(this.phone);
        dest.writeString(this.logoUrl);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.userType);
        dest.writeInt(this.companyType);
        dest.writeString(this.industry);
        dest.writeString(this.cityName);
        dest.writeString(this.addr);
        dest.writeInt(this.staffNum);
        dest.writeString(this.officialWebsite);
        dest.writeString(this.companyBrief);
        dest.writeString(this.businessLicense);
        dest.writeString(this.legalBody);
        dest.writeString(this.businessLicensePic);
        dest.writeInt(this.cardType);
        dest.writeString(this.adminOnJobProve);
        dest.writeInt(this.id);
        dest.writeLong(this.saasUserId);
        dest.writeString(this.loginName);
        dest.writeInt(this.certStatus);
        dest.writeInt(this.lastAuditStatus);
        dest.writeInt(this.lastAuditId);
        dest.writeString(this.auditRemarks);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isHideMobile);
        dest.writeInt(this.memberType);
        // Nested parcelables come last; writeParcelable also records a null so the reader gets
        // null back.
        dest.writeParcelable(this.saasCompanyCertAudit, flags);
        dest.writeParcelable(this.userOrgInfo, flags);
    }

    protected CompanyBean(Parcel in) {
        // Reads mirror writeToParcel one to one; an int read where a long was written shifts every
        // later field, because the sizes differ.
        this.companyId = in.readLong();
        this.isDefaultEnv = in.readInt();
        this.corpId = in.readString();
        this.businessEntity = in.readString();
        this.phone = in.readString();
        this.logoUrl = in.readString();
        this.auditStatus = in.readInt();
        this.userType = in.readInt();
        this.companyType = in.readInt();
        this.industry = in.readString();
        this.cityName = in.readString();
        this.addr = in.readString();
        this.staffNum = in.readInt();
        this.officialWebsite = in.readString();
        this.companyBrief = in.readString();
        this.businessLicense = in.readString();
        this.legalBody = in.readString();
        this.businessLicensePic = in.readString();
        this.cardType = in.readInt();
        this.adminOnJobProve = in.readString();
        this.id = in.readInt();
        this.saasUserId = in.readLong();
        this.loginName = in.readString();
        this.certStatus = in.readInt();
        this.lastAuditStatus = in.readInt();
        this.lastAuditId = in.readInt();
        this.auditRemarks = in.readString();
        // Any nonzero byte reads as true.
        this.isSelect = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
        this.isHideMobile = in.readInt();
        this.memberType = in.readInt();
        // The nested types' class loaders are passed so the Parcel can instantiate them.
        this.saasCompanyCertAudit = in.readParcelable(CompanyAuthBean.class.getClassLoader());
        this.userOrgInfo = in.readParcelable(MemberOrgInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CompanyBean> CREATOR = new Parcelable.Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes fields in write order.
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new CompanyBean[size];
        }
    };
}
