/*
 * Online status response on BaseRespV3. It maps each requested device serial to its
 * DeviceStatusModel.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.DeviceStatusModel;

import java.util.Map;

@Keep
@Deprecated
public class DeviceStatusInfoResp extends BaseRespV3 {

    /*
     *  key为deviceSerial
     */
    public Map<String, DeviceStatusModel> statusInfos;

}
