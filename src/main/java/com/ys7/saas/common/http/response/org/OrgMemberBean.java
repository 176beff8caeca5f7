/*
 * Parcelable record of an org member: ids, contact and job fields, gender, apply status, an
 * optional user type, org and prior org, follow user, plus int selection flags. isActive derives
 * membership from applyStatus. writeToParcel and the Parcel constructor share one field order, and
 * a presence byte carries the nullable userType.
 */
package com.ys7.saas.common.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgMemberBean implements Parcelable {

    //基本属性
    public long id;
    public long userId;
    public long companyId;
    public String mobile;
    public String userName;
    public String post;
    public String jobNum;
    /**
     * 性别 0男 1女
     */
    public int gender;
    /**
     * 审核状态 0正常 1待同意 2已拒绝 3已取消 4已同意
     */
    public int applyStatus;
    /**
     * 1 系统管理员 2 部门管理员 3 员工
     */
    public Integer userType;
    public String headPortraitUrl;
    public long orgId;
    public long orgIdOld;
    public String orgName;
    public int isHideMobile;
    public int memberType;
    public String followUserName;
    public long followUserId;
    public String envUserId;

    //扩充属性
    /**
     * 是否选中 0 未选中 1 已选中
     */
    public int isSelect;
    /**
     * 是否可以被选中
     */
    public int selectable;

    /**
     * Public no-arg constructor; userType stays null and ints stay 0 until set.
     */
    public OrgMemberBean() {
    }

    public boolean isActive() {
        // Active means status 0 (normal) or 4 (agreed) per the field comment; 1 pending, 2 refused
        // and 3 cancelled all give false.
        return applyStatus == 0 || applyStatus == 4;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format and differs from the declarations: isSelect and selectable
        // are written before memberType. The Parcel constructor must follow the same sequence.
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeLong(this.companyId);
        dest.writeString(this.mobile);
        dest.writeString(this.userName);
        dest.writeString(this.post);
        dest.writeString(this.jobNum);
        dest.writeInt(this.gender);
        dest.writeInt(this.applyStatus);
        // userType is a boxed Integer that may be null, so a presence byte goes first: 0 with
        // nothing after it, or 1 followed by the value. An unguarded writeInt would throw on
        // unboxing null.
        if (this.userType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userType);
        }
        dest.writeString(this.headPortraitUrl);
        dest.writeLong(this.orgId);
        dest.writeLong(this.orgIdOld);
        dest.writeString(this.orgName);
        dest.writeInt(this.isHideMobile);
        dest.writeInt(this.isSelect);
        dest.writeInt(this.selectable);
        dest.writeInt(this.memberType);
        dest.writeString(this.followUserName);
        dest.writeLong(this.followUserId);
        dest.writeString(this.envUserId);
    }

    protected OrgMemberBean(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.companyId = in.readLong();
        this.mobile = in.readString();
        this.userName = in.readString();
        this.post = in.readString();
        this.jobNum = in.readString();
        this.gender = in.readInt();
        this.applyStatus = in.readInt();
        // Reads the presence byte written above, and an int follows only when it is nonzero; for
        // example, bytes 1 then 3 restore userType 3, while a lone 0 leaves it null.
        if (in.readByte() == 0) {
            this.userType = null;
        } else {
            this.userType = in.readInt();
        }
        this.headPortraitUrl = in.readString();
        this.orgId = in.readLong();
        this.orgIdOld = in.readLong();
        this.orgName = in.readString();
        this.isHideMobile = in.readInt();
        // isSelect and selectable are read before memberType, matching the write side.
        this.isSelect = in.readInt();
        this.selectable = in.readInt();
        this.memberType = in.readInt();
        this.followUserName = in.readString();
        this.followUserId = in.readLong();
        this.envUserId = in.readString();
    }

    public static final Creator<OrgMemberBean> CREATOR = new Creator<OrgMemberBean>() {
        @Override
        public OrgMemberBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the stream in write order.
            return new OrgMemberBean(source);
        }

        @Override
        public OrgMemberBean[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new OrgMemberBean[size];
        }
    };
}
