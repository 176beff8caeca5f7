/*
 * Maps the AppInfo element and ignores unknown children because strict is false. ID, VersionName,
 * VersionCode, UpdateInfo and Address are required, so a reply missing any of them fails to parse.
 */
package com.ys7.user_sdk.http.upgrade.hik.response;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AppInfo", strict = false)
@Keep
public class VersionAppInfo {

    @Element(name = "ID")
    public int id;

    @Element(name = "VersionName")
    public String versionName;

    @Element(name = "VersionCode")
    public int versionCode;

    @Element(name = "UpdateInfo")
    public String updateInfo;

    @Element(name = "Address")
    public String address;

    @Element(name = "Desc", required = false)
    public String desc;

    /**
     * When absent this stays 0, which never forces an update for a positive installed code.
     */
    @Element(name = "minVersionCode", required = false)
    public int minVersionCode;

    @Element(name = "DisplayName", required = false)
    public String displayName;

    @Element(name = "PackageName", required = false)
    public String packageName;

}
