/*
 * Extends PlayerOperationCallBack with button clicks, float-window display, offline-help clicks
 * and play stop.
 */
package com.ys7.saas.iot_program.ezrn.play

interface ReactPlayerOperationCallBack : PlayerOperationCallBack {
    fun onClickLargeButton()

    fun onClickCloseButton()

    fun onFloatWindowShow()

    fun deviceOfflineHelpClick(itemPresenter: PlayerItemContract.ItemPresenter)

    fun onStopPlay()
}
