/*
 * Parcelable search hit for a member: company, user, relation and org ids, names, post, mobile,
 * face image, status and int selection flags, plus a boxed userType that may be null. The Parcel
 * constructor and writeToParcel share one field order that does not follow the declarations, so
 * both must be edited together.
 */
package com.ys7.saas.common.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {

    public long companyId;
    public String userName;
    public long userId;
    public int applyStatus;
    /**
     * 1 系统管理员 2 部门管理员 3 员工
     */
    public Integer userType;
    public String faceImageUrl;
    public long relationId;
    public long orgId;
    public String orgName;
    public String post;
    public String mobile;
    public int isHideMobile;
    public String businessEntity;
    public int selected;
    public int selectable;

    /**
     * The only constructor declared; reads start with userName, not companyId, because the
     * sequence is fixed by writeToParcel below.
     */
    protected SearchBean(Parcel in) {
        userName = in.readString();
        userId = in.readLong();
        relationId = in.readLong();
        faceImageUrl = in.readString();
        orgId = in.readLong();
        companyId = in.readLong();
        orgName = in.readString();
        post = in.readString();
        mobile = in.readString();
        businessEntity = in.readString();
        applyStatus = in.readInt();
        isHideMobile = in.readInt();
        selected = in.readInt();
        selectable = in.readInt();
        // userType comes last, behind a presence byte: 0 leaves it null, and any other value means
        // an int follows.
        if (in.readByte() == 0) {
            userType = null;
        } else {
            userType = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeLong(userId);
        dest.writeLong(relationId);
        dest.writeString(faceImageUrl);
        dest.writeLong(orgId);
        dest.writeLong(companyId);
        dest.writeString(orgName);
        dest.writeString(post);
        dest.writeString(mobile);
        dest.writeString(businessEntity);
        dest.writeInt(applyStatus);
        dest.writeInt(isHideMobile);
        dest.writeInt(selected);
        dest.writeInt(selectable);
        // Guarded because writeInt would unbox a null userType and throw; the byte tells the
        // reader whether an int follows.
        if (userType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            // Rebuilds via the Parcel constructor.
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new SearchBean[size];
        }
    };
}
