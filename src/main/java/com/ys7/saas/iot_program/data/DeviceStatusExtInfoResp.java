/*
 * Status extension response that maps each device serial to its model. Unlike its siblings, it
 * does not extend BaseRespV3.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.DeviceStatusExtModel;

import java.util.Map;

@Keep
@Deprecated
public class DeviceStatusExtInfoResp {

    /*
     *  key为deviceSerial
     */
    public Map<String, DeviceStatusExtModel> statusExtInfos;

}
