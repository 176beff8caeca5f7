/*
 * List payload of camera channels, each giving a device serial, an int channel number and a
 * channel name.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class OpenSdkGetCameraListResponse extends BaseResponse<List<OpenSdkGetCameraListResponse.Data>> {

    public class Data{
        public String deviceSerial;
        public int channelNo;
        public String channelName;
    }
}
