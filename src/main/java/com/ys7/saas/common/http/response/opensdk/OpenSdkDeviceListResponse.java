/*
 * List payload of devices, each with type, serial, name and firmware version strings, plus int
 * status and defence codes.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class OpenSdkDeviceListResponse extends BaseResponse<List<OpenSdkDeviceListResponse.Data>> {

    /**
     * Non-static inner class, so direct construction needs an enclosing response instance.
     */
    public class Data {
        public String deviceType;
        public String deviceSerial;
        public int status;
        public String deviceVersion;
        public int defence;
        public String deviceName;
    }
}
