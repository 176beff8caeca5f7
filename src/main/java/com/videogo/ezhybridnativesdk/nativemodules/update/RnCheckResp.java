package com.videogo.ezhybridnativesdk.nativemodules.update;

import java.util.List;

/**
 * Reply of the bundle update check: the result, one entry per bundle, and the seconds until the
 * next check.
 */
public class RnCheckResp {
    public Meta meta;
    public List<BidInfo> data;
    public int maxage;

    public static class Meta {
        public int code;
        public String message;
    }
}
