package com.videogo.ysmp.api;

import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

@SuppressWarnings("DefaultAnnotationParam")
public interface MpPubParams extends PubParamsInterface {


    /**
     * 额外的公共参数
     */
    WritableNativeMap getExtraPubPrams();

    /**
     * 是否是pad模式
     *
     * @return default false
     */
    default boolean isPad() {
        // Defaults to false, so phone layout applies unless the host overrides it.
        return false;
    }

    /**
     * api-gateway 请求的默认host
     *
     * @return default null
     */
    default String getOpenApiHost() {
        // The default is null, not an empty string. Callers must null-check before building URLs
        // from it.
        return null;
    }

    /**
     * 获取open api 产品线
     *
     * @return default null
     */
    default String getEibProductLine() {
        // Also null by default. Check for null before use.
        return null;
    }
}
