/*
 * Holds one workbench app's metadata and carries it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle every field in one fixed sequence. That sequence
 * differs from the declaration order: routeUrl comes before routeDvcUrl, and authorizationType
 * sits between mainProcessName and appDetail. CREATOR rebuilds instances through that constructor,
 * so the writer and the reader must always be edited together.
 */
package com.ys7.saas.common.http.response.workbench;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDataBean implements Parcelable {
    //appId: 应用id
    public long appId;
    //appName: 应用名称
    public String appName;
    //代理商id
    public String agentId;
    //appLogo: app图标
    public String appLogo;
    //appType: app类型(1-Hybird APP; 2-H5 APP )
    public int appType;
    //devType : (0:全部; 1: 门锁; 2: 无人机; 3:运动相机)
    public int devType;
    //categoryId: 分类ID
    public int categoryId;
    //categoryName: 分类名称
    public String categoryName;
    //设备应用访问地址
    public String routeDvcUrl;
    //baseUrl
    public String routeUrl;
    //消息计数
    public String msgCount;
    //app标识
    public String appKey;
    //支持的客户端类型(0:全部; 1:iOS; 2:Android; 3:Web )
    public String supportClientType;
    //版本号(1.2.0)
    public String ver;
    //消息提醒(0:不提醒 1：提醒)
    public int notification;
    //是否需要二次校验 (0:不需要 1:需要)
    public int confirm;
    //是否开通,默认不开通
    public int isOpenApp;
    //应用简介
    public String appBrief;
    //下载地址
    public String downLoadUrl;
    //主进程包名
    public String mainProcessName;
    //详细描述
    public String appDetail;
    //反馈地址
    public String appFeedbackUrl;
    //求助表单地址
    public String productAskUrl;
    //是否已授权：0：未授权，1：已授权
    public int isPermission;

    public int authorizationType;
    public String callback;

    /**
     * Android looks up this static field by its exact name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<AppDataBean> CREATOR = new Creator<AppDataBean>() {
        @Override
        public AppDataBean createFromParcel(Parcel in) {
            return new AppDataBean(in);
        }

        @Override
        public AppDataBean[] newArray(int size) {
            return new AppDataBean[size];
        }
    };

    /**
     * Leaves every field at its Java default (0 or null), for code that fills the public fields
     * directly.
     */
    public AppDataBean() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.agentId);
        dest.writeString(this.appLogo);
        dest.writeInt(this.appType);
        dest.writeInt(this.devType);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.routeUrl);
        dest.writeString(this.routeDvcUrl);
        dest.writeString(this.msgCount);
        dest.writeString(this.appKey);
        dest.writeString(this.supportClientType);
        dest.writeString(this.ver);
        dest.writeInt(this.notification);
        dest.writeInt(this.confirm);
        dest.writeInt(this.isOpenApp);
        dest.writeString(this.appBrief);
        dest.writeString(this.downLoadUrl);
        dest.writeString(this.mainProcessName);
        dest.writeInt(this.authorizationType);
        dest.writeString(this.appDetail);
        dest.writeString(this.productAskUrl);
        dest.writeString(this.appFeedbackUrl);
        dest.writeInt(this.isPermission);
        dest.writeString(this.callback);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. For example, the fifth value is
     * the int appType after one long and three strings, so moving a readString ahead of it would
     * misread the stream from there on.
     */
    public AppDataBean(Parcel in) {
        this.appId = in.readLong();
        this.appName = in.readString();
        this.agentId = in.readString();
        this.appLogo = in.readString();
        this.appType = in.readInt();
        this.devType = in.readInt();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.routeUrl = in.readString();
        this.routeDvcUrl = in.readString();
        this.msgCount = in.readString();
        this.appKey = in.readString();
        this.supportClientType = in.readString();
        this.ver = in.readString();
        this.notification = in.readInt();
        this.confirm = in.readInt();
        this.isOpenApp = in.readInt();
        this.appBrief = in.readString();
        this.downLoadUrl = in.readString();
        this.mainProcessName = in.readString();
        this.authorizationType = in.readInt();
        this.appDetail = in.readString();
        this.productAskUrl = in.readString();
        this.appFeedbackUrl = in.readString();
        this.isPermission = in.readInt();
        this.callback = in.readString();
    }
}
