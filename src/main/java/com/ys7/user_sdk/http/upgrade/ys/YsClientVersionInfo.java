/*
 * Carries one version-check result as public fields: version numbers held as strings, package
 * addresses with their MD5 values, a patch size held as a string, and two int type codes. @Keep
 * leaves the field names intact under shrinking.
 */
package com.ys7.user_sdk.http.upgrade.ys;

import androidx.annotation.Keep;

@Keep
public class YsClientVersionInfo {
    //强制升级最小版本号
    public String limitVersion;
    //普通升级更新内容
    public String changeLog;
    //最新版本号
    public String latestVersion;
    //预留
    public String interimVersion;
    //增量包地址：apk全量包地址
    public String incrementalPackageUrl;
    //增量包md5:apk全量包md5
    public String incrementalPackageMd5;
    //热更新补丁包地址
    public String updatePackageUrl;
    //热更新补丁包md5
    public String updatePackageMd5;
    //热更新补丁包大小
    public String updatePackageSize;
    //热更新类型
    public int slienceUpdate;
    //升级类型
    public int updateType;
    //预留
    public String option2;
}
