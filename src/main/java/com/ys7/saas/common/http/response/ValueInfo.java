package com.ys7.saas.common.http.response;

/**
 * An unset valueInfo reads 0, the all-week mode, not -1 for unconfigured.
 */
public class ValueInfo {

    /**
     * 定时工作模式设置
     -1：未配置
     0：周一至周日全天布防
     1：周一至周五全天布防
     2：周末全天布防
     3：每天安静到09:00 周一至周五上班时间微动侦测 | 19点到次日安静 周一至周五下班时间微动提醒 | 周末下班时间微动提醒
     */
    public int valueInfo;
}
