/*
 * Switch status response on BaseRespV3. For each device serial key it holds a list of switch
 * models, which getDeviceSwitchStatusInfos flattens into one list.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.DeviceSwitchStatusModel;

import java.util.List;
import java.util.Map;

@Keep
@Deprecated
public class DeviceSwitchStatusInfoResp extends BaseRespV3 {

    /*
     *  key为deviceSerial
     */
    public Map<String, List<DeviceSwitchStatusModel>> switchStatusInfos;

}
