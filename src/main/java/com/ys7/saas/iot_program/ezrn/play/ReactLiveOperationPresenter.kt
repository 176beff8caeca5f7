/*
 * Declares the commands a live-view screen issues: start and stop pairs for play, talk and
 * recording, open and close pairs for the talk microphone and small window, and setters for
 * quality, talk mode, sound and the capture and offline-help intercept flags.
 */
package com.ys7.saas.iot_program.ezrn.play

import android.view.View

/**
 * 业务presenter
 */
interface ReactLiveOperationPresenter {

    fun setVideoLevel(level : Int)

    fun startPlay(password: String)

    fun stopPlay()

    fun startTalk()

    fun stopTalk()

    fun capturePicture()

    fun startRecord()

    fun stopRecord()

    fun requestFloatWindowPermission()

    fun hasFloatWindowPermission(): Boolean

    fun operationClick(v: View)

    fun switchTalkMode(duplex: Boolean)

    fun setTalkStatus(out: Boolean)

    fun openTalkMicrophone()

    fun closeTalkMicrophone()

    fun openSmallWindowPlay()

    fun closeSmallWindowPlay()

    fun setCaptureIntercept(enable: Boolean)

    fun setOfflineHelpIntercept(enable: Boolean)

    fun setSoundStatus(open: Boolean, remember: Boolean)

    fun quitPlay()//离开播放页

    fun fullScreen(full: Boolean)

    /**
     * Takes the same serial and channel pair that identifies an OperationInfo.
     */
    fun setDataSource(deviceSerial: String, channelNo: Int)

    fun getStreamFlow(): Long

    fun release()

}
