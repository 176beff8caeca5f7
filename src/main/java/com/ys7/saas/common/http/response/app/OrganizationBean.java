/*
 * Parcelable organisation node holding an id, a parentId, an int isParent flag, a name and two
 * sets of online, offline and total device counts. The fields are public; writeToParcel and the
 * protected Parcel constructor, reached through CREATOR, must agree on one field sequence.
 */
package com.ys7.saas.common.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

public class OrganizationBean implements Parcelable {

    /**
     * id : 86661
     * parentId : 6
     * isParent : false
     * name : 教室C101
     * onlineDvcCnt : 4
     * offLineDvcCnt : 0
     * dvcCnt : 4
     * onDvcNums : 1
     * offDvcNums : 1
     * dvcNums : 2
     */

    public int id;
    public int parentId;
    public int isParent;
    public String name;
    /**
     * In the sample, online 4 plus offline 0 equals dvcCnt 4, and onDvcNums 1 plus offDvcNums 1
     * equals dvcNums 2; this class does not enforce those sums.
     */
    public int onlineDvcCnt;
    public int offLineDvcCnt;
    public int dvcCnt;
    public int onDvcNums;
    public int offDvcNums;
    public int dvcNums;

    public OrganizationBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.parentId);
        dest.writeInt(this.isParent);
        dest.writeInt(this.onlineDvcCnt);
        dest.writeInt(this.offLineDvcCnt);
        dest.writeInt(this.dvcCnt);
        dest.writeInt(this.onDvcNums);
        dest.writeInt(this.offDvcNums);
        dest.writeInt(this.dvcNums);
        // name is written last, after all nine ints rather than in declaration order; the reader
        // also takes it last.
        dest.writeString(this.name);
    }

    /**
     * Reads the nine ints and then name, matching writeToParcel step for step.
     */
    protected OrganizationBean(Parcel in) {
        this.id = in.readInt();
        this.parentId = in.readInt();
        this.isParent = in.readInt();
        this.onlineDvcCnt = in.readInt();
        this.offLineDvcCnt = in.readInt();
        this.dvcCnt = in.readInt();
        this.onDvcNums = in.readInt();
        this.offDvcNums = in.readInt();
        this.dvcNums = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<OrganizationBean> CREATOR = new Creator<OrganizationBean>() {
        @Override
        public OrganizationBean createFromParcel(Parcel source) {
            return new OrganizationBean(source);
        }

        @Override
        public OrganizationBean[] newArray(int size) {
            return new OrganizationBean[size];
        }
    };
}
