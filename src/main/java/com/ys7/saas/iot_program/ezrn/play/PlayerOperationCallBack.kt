/*
 * Receives player events. Play, record and talk changes each arrive with an error code. Capture
 * completion brings a success flag and a nullable path. Countdowns and quality results name the
 * ItemPresenter they concern.
 */
package com.ys7.saas.iot_program.ezrn.play

/**
 * 播放器操作回调
 */
interface PlayerOperationCallBack {

    /**
     * 播放状态发生变化
     */
    fun playStatusChanged(playStatus: PlayStatus, errorCode: Int)

    /**
     * 录像状态发生改变
     */
    fun recordStatusChanged(status: OperationStatus, errorCode: Int)

    /**
     * 截图结束
     */
    fun onCaptureFinished(success: Boolean, errorCode: Int, path: String?)

    /**
     * 播放设备加密
     */
    fun playDeviceEncrypt()

    /**
     * 播放限制倒计时
     */
    fun playLimitCountDown(itemPresenter: PlayerItemContract.ItemPresenter, countDown: Int)

    /**
     * 设置画面质量结束
     */
    fun setVideoLevelFinished(
            itemPresenter: PlayerItemContract.ItemPresenter,
            success: Boolean, errorCode: Int
    )

    /**
     * Talk state uses OperationStatus, like recording, rather than PlayStatus.
     */
    fun talkStatusChanged(status: OperationStatus, errorCode: Int)

    fun onTapPlayer()

}
