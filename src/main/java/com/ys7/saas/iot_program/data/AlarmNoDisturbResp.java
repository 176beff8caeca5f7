/*
 * Response body for the alarm do-not-disturb query. On top of BaseRespV3, it maps each requested
 * device serial to its model.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.saas.iot_program.models.AlarmNoDisturbModel;

import java.util.Map;

@Keep
@Deprecated
public class AlarmNoDisturbResp extends BaseRespV3 {

    /*
     *  key为deviceSerial
     */
    public Map<String, AlarmNoDisturbModel> alarmNodisturbInfos;

}
