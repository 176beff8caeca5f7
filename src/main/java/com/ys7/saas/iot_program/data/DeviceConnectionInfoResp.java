/*
 * Connection info response on BaseRespV3. It maps each requested device serial to its
 * DeviceConnectionModel, which getConnectionInfo reads.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.DeviceConnectionModel;

import java.util.Map;

@Keep
@Deprecated
public class DeviceConnectionInfoResp extends BaseRespV3 {

    /*
     *  key为deviceSerial
     */
    public Map<String, DeviceConnectionModel> connectionInfos;

}
