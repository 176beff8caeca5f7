/*
 * Carries the four strings that identify a configuration request, type, productId, version and
 * md5, and lets them travel through a Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.videogo.ysmp.data.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.ysmp.core.Constants;

/**
 * @Description 获取配置的请求参数
 **/
public class ConfigRequestParamModel implements Parcelable {
    //配置类型
    public String type;
    //型号
    public String productId;
    //版本号
    public String version;
    //配置文件对应的md5值
    public String md5;

    /**
     * Argument order differs from field order: the type comes last here.
     */
    public ConfigRequestParamModel(String productId, String version, String md5, @Constants.ConfigTypeDef String type) {
        this.type = type;
        this.productId = productId;
        this.version = version;
        this.md5 = md5;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.productId);
        dest.writeString(this.version);
        dest.writeString(this.md5);
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, productId, version, md5.
     */
    protected ConfigRequestParamModel(Parcel in) {
        this.type = in.readString();
        this.productId = in.readString();
        this.version = in.readString();
        this.md5 = in.readString();
    }

    public static final Parcelable.Creator<ConfigRequestParamModel> CREATOR = new Parcelable.Creator<ConfigRequestParamModel>() {
        @Override
        public ConfigRequestParamModel createFromParcel(Parcel source) {
            return new ConfigRequestParamModel(source);
        }

        @Override
        public ConfigRequestParamModel[] newArray(int size) {
            return new ConfigRequestParamModel[size];
        }
    };
}
