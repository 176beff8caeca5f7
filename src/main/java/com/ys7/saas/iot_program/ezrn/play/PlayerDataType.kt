/*
 * Kinds of player data; OperationInfo.playerDataType holds one or null.
 */
package com.ys7.saas.iot_program.ezrn.play

/**
 * 播放器数据类型
 */
enum class PlayerDataType {
    NORMAL, EXPERIENCE, LAN
}
