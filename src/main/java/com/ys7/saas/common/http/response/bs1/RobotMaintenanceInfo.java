package com.ys7.saas.common.http.response.bs1;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Description: 巡检机器人保养信息
 */
@Keep
public class RobotMaintenanceInfo implements Serializable {
    /// 0：保养阶段提醒，drriSubType：0= withoutOil，1=withoutGreaser，2=replaceFilter，3 = reminder
    /// 1：保养剩余寿命提醒，drriSubType：0=lx，1=rx
    /// 2：保养电量提醒，drriSubType：0=tylebat
    public double maintenanceType;

    /// 剩余寿命
    public double remainingLife;

    /// 是否提醒(0:提示;1:不提示)
    public double hasWarned;

    /// 耗油期所占比例
    public double ratioLife;

    /// 总寿命
    public double totalLife;

}
