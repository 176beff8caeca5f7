/*
 * Parcelable node of an org tree: id, parent id, parentIds string, name, type, a count and
 * show-number flag, plus int selection flags, where the field comment gives selectable 1 for may
 * choose and 0 for not. writeToParcel and the Parcel constructor are paired and must keep one
 * field order.
 */
package com.ys7.saas.common.http.response.org;

import android.os.Parcel;
import android.os.Parcelable;

public class OrgBean implements Parcelable {


    public int orgType;
    public long id;
    public long saasUserId;
    /**
     * 父ID
     */
    public long parentId;
    public String parentIds;
    public String name;
    public int isParent;
    public int num;
    public int isShowNumber;

    public int isSelect;
    /**
     * 是否可选择（部门传递进来）  1:选 0:不选 ，
     */
    public int selectable;
    /**
     * 是否可选择（部门）标识
     */
    public int canSelectable;

    /**
     * Public no-arg constructor; fields stay at 0 or null until set.
     */
    public OrgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order follows the declarations except isShowNumber, which is written last; the
        // constructor reads it last as well, so any change is needed in both places.
        dest.writeInt(this.orgType);
        dest.writeLong(this.id);
        dest.writeLong(this.saasUserId);
        dest.writeLong(this.parentId);
        dest.writeString(this.parentIds);
        dest.writeString(this.name);
        dest.writeInt(this.isParent);
        dest.writeInt(this.num);
        dest.writeInt(this.isSelect);
        dest.writeInt(this.selectable);
        dest.writeInt(this.canSelectable);
        dest.writeInt(this.isShowNumber);
    }

    protected OrgBean(Parcel in) {
        // Each read must match the write at the same position and type; a long takes eight bytes
        // and an int four, so mixing them shifts all later fields.
        this.orgType = in.readInt();
        this.id = in.readLong();
        this.saasUserId = in.readLong();
        this.parentId = in.readLong();
        this.parentIds = in.readString();
        this.name = in.readString();
        this.isParent = in.readInt();
        this.num = in.readInt();
        this.isSelect = in.readInt();
        this.selectable = in.readInt();
        this.canSelectable = in.readInt();
        this.isShowNumber = in.readInt();
    }

    public static final Creator<OrgBean> CREATOR = new Creator<OrgBean>() {
        @Override
        public OrgBean createFromParcel(Parcel source) {
            // Rebuilds a node from the Parcel in write order.
            return new OrgBean(source);
        }

        @Override
        public OrgBean[] newArray(int size) {
            // Returns an array of nulls sized as asked.
            return new OrgBean[size];
        }
    };
}
