/*
 * Package-private VideoViewInterface in which every method is empty. It shows nothing, keeps no
 * state and never invokes a callback, so any caller of a getter gets no answer. Unlike
 * PlaceHolderVideoView, it is not a View and shows no toast, so it cannot be added to a layout.
 */
package com.videogo.ysmp.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;

/**
 * no op 实现
 */
class NoOpVideoView implements VideoViewInterface {
    @Override
    public void setDeviceInfo(String deviceSerial, String channelId) {

    }

    @Override
    public void setStateChangedListener(@Nullable StateChangeListener stateChangedListener) {

    }

    @Override
    public void startPlay() {

    }

    @Override
    public void stopPlay() {

    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    @Override
    public void startAlarm() {

    }

    @Override
    public void stopAlarm() {

    }

    @Override
    public void startIntercom() {

    }

    @Override
    public void stopIntercom() {

    }

    /**
     * The callback is dropped, so code awaiting a play state from this view must not block on it.
     */
    @Override
    public void getPlayState(@NonNull Callback<Integer> callback) {

    }

    @Override
    public void getRecordState(@NonNull Callback<Integer> callback) {

    }

    @Override
    public void getAlarmState(@NonNull Callback<Integer> callback) {

    }

    @Override
    public void getIntercomState(@NonNull Callback<Integer> callback) {

    }

    @Override
    public void getMutedState(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void setMutedState(boolean muted) {

    }

    @Override
    public void getPrivateSwitchState(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void getSnapshot(@NonNull Callback<String> callback) {

    }

    @Override
    public void setPrivateSwitchState(boolean isOpen) {

    }

    /**
     * Empty, so release can be called any number of times.
     */
    @Override
    public void release() {

    }

    @Override
    public void getToolBarDisplayState(@NonNull Callback<Boolean> callback) {

    }

    @Override
    public void getVideoSupportLevelList(@NonNull final Callback<ReadableArray> callback) {

    }

    @Override
    public void getVideoCurrentLevel(@NonNull final Callback<Integer> callback) {

    }

    /**
     * The level is discarded, so getVideoCurrentLevel cannot report it.
     */
    @Override
    public void setVideoLevel(int videoLevel) {

    }
}
