/*
 * Holds a company's certification and audit profile and passes it between Android components as a
 * Parcel. With no no-argument constructor, instances come only from the Parcel constructor through
 * CREATOR. writeToParcel and that constructor cover every field in one shared sequence. That
 * sequence starts with companyId and isDefaultEnv, and puts id, saasUserId and loginName after
 * adminOnJobProve, unlike the declaration order.
 */
package com.ys7.saas.common.http.response.workbench;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyAuthBean implements Parcelable {
    public int id;
    public long saasUserId;
    public long companyId;
    public String loginName;
    public String corpId;
    public String businessEntity;
    public String phone;
    public String logoUrl;
    public int auditStatus;
    public int userType;
    public int companyType;
    public String industry;
    public String cityName;
    public String addr;
    public int staffNum;
    public String officialWebsite;
    public String companyBrief;
    public String businessLicense;
    public String legalBody;
    public String businessLicensePic;
    public int cardType;
    public String adminOnJobProve;
    public int isDefaultEnv;
    public int certStatus; //实名认证状态
    public int lastAuditStatus;  // -1: 未审核
    public String auditRemarks;
    public long auditDate;
    public long auditDateL;

    /**
     * Reads 28 values in the writer's order. The first two are the long companyId and the int
     * isDefaultEnv, so reading the int id first would misread part of the long written for
     * companyId. Changing this sequence without changing writeToParcel corrupts every later field.
     */
    public CompanyAuthBean(Parcel in) {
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
        this.auditRemarks = in.readString();
        this.auditDate = in.readLong();
        this.auditDateL = in.readLong();
    }

    /**
     * Android locates this creator by name; it funnels all unparceling through the Parcel
     * constructor.
     */
    public static final Creator<CompanyAuthBean> CREATOR = new Creator<CompanyAuthBean>() {
        @Override
        public CompanyAuthBean createFromParcel(Parcel in) {
            return new CompanyAuthBean(in);
        }

        @Override
        public CompanyAuthBean[] newArray(int size) {
            return new CompanyAuthBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(this.auditRemarks);
        dest.writeLong(this.auditDate);
        dest.writeLong(this.auditDateL);
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
