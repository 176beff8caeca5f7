package com.ys7.user_sdk.http.response;

/**
 * A fresh instance means no update: hasNewVersion false, isForceUpdate 0, strings null. YsApi
 * returns one on every failure path.
 */
public class VersionInfo {

    /**
     * 是否有新版本
     * true：有新版本 false：无新版本
     */
    public boolean hasNewVersion = false;
    /**
     *  if it is force update
     *   0: normal update
     *   1: force update
     */
    public int isForceUpdate;
    /**
     * 更新内容
     * version update content
     */
    public String updateContent;
    /**
     * 升级包地址
     *  upgrade package url
     */
    public String packageUrl;
    /**
     * 新版信息
     * new version info
     */
    public String ver;

}
