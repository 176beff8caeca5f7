/*
 * Wraps AppInfo, which is required, so an empty Params element fails parsing.
 */
package com.ys7.user_sdk.http.upgrade.hik.response;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Params", strict = false)
@Keep
public class VersionParams {

    @Element(name = "AppInfo")
    public VersionAppInfo versionAppInfo;
}
