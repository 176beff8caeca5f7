package com.ys7.saas.iot_program.ezrn.ysmp;

import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ysmp.api.MpPubParams;
import com.ys7.saas.iot_program.SaasPubParams;

/**
 * The mini-program runtime's public params: the same values as the RN host's.
 */
public class YsmpPubParams extends RNImplPubParams implements MpPubParams {

    public YsmpPubParams(SaasPubParams saasPubParams) {
        super(saasPubParams);
    }

    /**
     * No extra params; the runtime then starts from an empty map.
     */
    @Override
    public WritableNativeMap getExtraPubPrams() {
        return null;
    }
}
