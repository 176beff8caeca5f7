/*
 * Carries the authorization-scope choices for an app within a company across Android components as
 * a Parcel. These include the selection mode, org scope, reporting option, chosen user and org
 * ids, previous user ids, and the org and member records. writeToParcel and the protected Parcel
 * constructor must walk the fields in the same sequence; CREATOR is the only shown caller of that
 * constructor.
 */
package com.ys7.saas.common.http.response.workbench;

import android.os.Parcel;
import android.os.Parcelable;

import com.ys7.saas.common.http.response.org.OrgBean;
import com.ys7.saas.common.http.response.org.OrgMemberBean;

import java.util.List;

public class AppauthScopeBean implements Parcelable {

    public static final int CHOOSE_FROM = 1;
    public static final int CHOOSE_TYPE_MULTI = 2;
    public static final int CHOOSE_BUSINESS_TYPE_3 = 3;

    public int chooseBusiness;
    //单选or多选
    public int chooseType;
    //选人形式
    public int chooseForm;
    //授权范围
    public int orgType;

    public long companyId;

    public long appId;
    public int checkReportType; //上报类型，0不上报，1上报
    public String checkReportTipsMax; //上报提示语


    public int authorizationType;  // 授权类型，（1：组织架构 2：直接选人）


    /**
     * Id lists go through writeList, which tags each boxed Long. The reader restores them with
     * Long's class loader.
     */
    public List<Long> userIds;
    public List<Long> orgIds;

    public List<Long> userIdsLast;  // 上一次授权的记录

    /**
     * writeTypedList stores no per-element class name, so the reader must name OrgBean.CREATOR and
     * OrgMemberBean.CREATOR to rebuild these; both types must stay Parcelable.
     */
    public List<OrgBean> orgData;
    public List<OrgMemberBean> userData;

    public AppauthScopeBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chooseBusiness);
        dest.writeInt(this.chooseType);
        dest.writeInt(this.chooseForm);
        dest.writeInt(this.orgType);
        dest.writeLong(this.appId);
        dest.writeLong(this.companyId);
        dest.writeInt(this.authorizationType);
        dest.writeInt(this.checkReportType);
        dest.writeString(this.checkReportTipsMax);
        dest.writeList(this.userIds);
        dest.writeList(this.userIdsLast);
        dest.writeList(this.orgIds);
        dest.writeTypedList(this.orgData);
        dest.writeTypedList(this.userData);
    }

    protected AppauthScopeBean(Parcel in) {
        this.chooseBusiness = in.readInt();
        this.chooseType = in.readInt();
        this.chooseForm = in.readInt();
        this.orgType = in.readInt();
        this.appId = in.readLong();
        this.companyId = in.readLong();
        this.authorizationType = in.readInt();
        this.checkReportType = in.readInt();
        this.checkReportTipsMax = in.readString();
        this.userIds = in.readArrayList(Long.class.getClassLoader());
        this.userIdsLast = in.readArrayList(Long.class.getClassLoader());
        this.orgIds = in.readArrayList(Long.class.getClassLoader());
        this.orgData = in.createTypedArrayList(OrgBean.CREATOR);
        this.userData = in.createTypedArrayList(OrgMemberBean.CREATOR);
    }

    public static final Creator<AppauthScopeBean> CREATOR = new Creator<AppauthScopeBean>() {
        @Override
        public AppauthScopeBean createFromParcel(Parcel source) {
            return new AppauthScopeBean(source);
        }

        @Override
        public AppauthScopeBean[] newArray(int size) {
            return new AppauthScopeBean[size];
        }
    };
}
