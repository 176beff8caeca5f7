/*
 * Lifecycle states of an operation; OperationInfo starts each one at INIT.
 */
package com.ys7.saas.iot_program.ezrn.play

/**
 * 功能操作状态
 */
enum class OperationStatus {
    INIT,
    REQUESTING,
    OPERATING,
    FAIL,
    STOPPING,
    STOPPED,
    DISABLE,
    NOT_SUPPORT
}
