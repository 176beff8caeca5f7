/*
 * Player states reported through playStatusChanged together with an error code.
 */
package com.ys7.saas.iot_program.ezrn.play

/**
 * 播放状态
 */
enum class PlayStatus {
    STATUS_INIT, STATUS_START, STATUS_STOP, STATUS_PLAY, STATUS_PAUSE, STATUS_ENCRYPT, STATUS_FAIL, STATUS_TV
}
