/*
 * Maps the Body root. Status is required, and Params may be absent, leaving versionParams null,
 * which HikVersionApi checks.
 */
package com.ys7.user_sdk.http.upgrade.hik.response;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
@Keep
public class VersionBody {

    @Element(name = "Status")
    public int status;

    @Element(name = "Description", required = false)
    public String description;

    @Element(name = "Params", required = false)
    public VersionParams versionParams;
}
