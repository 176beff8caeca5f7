/*
 * One switch state: an int type and channel, an enable flag and a sub-serial string.
 */
package com.ys7.saas.common.http.response;

public class SwitchInfo {
    /**
     * type : 201
     * channel : 1
     * enable : false
     */

    public int type;
    public int channel;
    public boolean enable;
    public String subSerial;


}
