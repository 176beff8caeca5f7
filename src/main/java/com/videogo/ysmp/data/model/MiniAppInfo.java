/*
 * Holds one mini-app record that Gson maps from JSON keys. Equality covers the mapped fields. A
 * list of quick entries is parsed lazily from the extConfig JSON string.
 */
package com.videogo.ysmp.data.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.videogo.ysmp.core.ExceptionHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class MiniAppInfo implements Serializable {
    /**
     * 入口
     */
    @SerializedName("entry")
    public String entry;

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 版本号
     */
    @SerializedName("version")
    public String version;

    /**
     * 图标地址
     */
    @SerializedName("pic")
    public String pic;

    /**
     * app描述
     */
    @SerializedName("desc")
    public String desc;

    /**
     * 公共字段
     */
    @SerializedName("common")
    public int common;

    /**
     * 业务信息
     */
    @SerializedName("biz")
    public String biz;

    /**
     * 用户应用ID
     */
    @SerializedName("userAppId")
    public String userAppId;

    /**
     * 基础应用ID
     */
    @SerializedName("appId")
    public String appId;

    /**
     * 创建时间
     */
    @SerializedName("createTime")
    public long createTime;

    /**
     * 快捷入口配置
     */
    @SerializedName("extConfig")
    public String extConfig;

    /**
     * Built from extConfig on the first call to getEntryList and then cached. equals and hashCode
     * ignore it.
     */
    private ArrayList<QuickEntry> entryList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an instance of a subclass never equals a
        // MiniAppInfo.
        if (o == null || MiniAppInfo.class != o.getClass()) return false;
        MiniAppInfo that = (MiniAppInfo) o;
        return common == that.common &&
                createTime == that.createTime &&
                Objects.equals(userAppId, that.userAppId) &&
                Objects.equals(appId, that.appId) &&
                Objects.equals(biz, that.biz) &&
                Objects.equals(entry, that.entry) &&
                Objects.equals(name, that.name) &&
                Objects.equals(version, that.version) &&
                Objects.equals(pic, that.pic) &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(extConfig, that.extConfig);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(userAppId, appId, biz, entry, name, version, pic, desc, extConfig, common, createTime);
    }

    @NonNull
    public ArrayList<MiniAppInfo.QuickEntry> getEntryList() {
        // Parsing runs only while no list is cached, so a later change to extConfig is not picked
        // up after the first call.
        if (entryList == null && !TextUtils.isEmpty(extConfig)) {
            try {
                Gson gson = new Gson();
                // extConfig is read as a JSON array of objects. The title, icon and entry keys of
                // each object fill one QuickEntry.
                entryList = gson.fromJson(extConfig, new TypeToken<ArrayList<QuickEntry>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                ExceptionHandler.handleException(e);
            }
        }
        // An empty extConfig, a syntax error or a JSON null leaves entryList null. An empty list
        // is then cached and returned, which keeps the NonNull contract.
        if (entryList == null) {
            entryList = new ArrayList<>();
        }
        return entryList;
    }

    /**
     * Each field maps a key of one extConfig array element; note that the title key fills name.
     */
    public static class QuickEntry implements Serializable {
        /**
         * 快捷入口名称
         */
        @SerializedName("title")
        public String name;

        /**
         * 快捷入口图标
         */
        @SerializedName("icon")
        public String icon;

        /**
         * 快捷入口
         */
        @SerializedName("entry")
        public String entry;
    }
}
