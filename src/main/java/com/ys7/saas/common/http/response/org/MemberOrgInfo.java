/*
 * Parcelable record of the org unit a member belongs to: org, root org and company ids, org and
 * admin names, the user's type, a hidden flag and member type. The Parcel constructor and
 * writeToParcel share one field order, which moves rootOrgId to the end although it is declared
 * before companyId.
 */
package com.ys7.saas.common.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SAAS成员隶属的组织单位（组织架构）
 */
public class MemberOrgInfo implements Parcelable {
    /**
     * 组织ID
     */
    public long orgId;
    public String orgName;
    /**
     * 组织管理员名称
     */
    public String userName;
    public int userType;
    public long rootOrgId;
    public long companyId;
    public int hiddenOrg;
    public int memberType;

    /**
     * The only constructor declared; it reads fields in the exact order writeToParcel writes them.
     */
    protected MemberOrgInfo(Parcel in) {
        orgId = in.readLong();
        orgName = in.readString();
        userName = in.readString();
        userType = in.readInt();
        companyId = in.readLong();
        hiddenOrg = in.readInt();
        memberType = in.readInt();
        rootOrgId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be made in the Parcel constructor too, or the reads
        // shift.
        dest.writeLong(orgId);
        dest.writeString(orgName);
        dest.writeString(userName);
        dest.writeInt(userType);
        dest.writeLong(companyId);
        dest.writeInt(hiddenOrg);
        dest.writeInt(memberType);
        dest.writeLong(rootOrgId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberOrgInfo> CREATOR = new Creator<MemberOrgInfo>() {
        @Override
        public MemberOrgInfo createFromParcel(Parcel in) {
            // Rebuilds via the protected Parcel constructor.
            return new MemberOrgInfo(in);
        }

        @Override
        public MemberOrgInfo[] newArray(int size) {
            return new MemberOrgInfo[size];
        }
    };
}
