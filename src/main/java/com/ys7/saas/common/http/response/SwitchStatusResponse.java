/*
 * Response that carries only a VoiceMeta status.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;

public class SwitchStatusResponse implements Serializable {
    /**
     * code : 200
     * message : null
     */

    public VoiceMeta meta;

    @Override
    public String toString() {
        // meta prints in Object's default form, since VoiceMeta defines no toString.
        return "SwitchStatusResponse{" +
                "meta=" + meta +
                '}';
    }
}
