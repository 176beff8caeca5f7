/*
 * Lets the host app supply the video control that is used through VideoViewInterface, and
 * createView must return a non-null instance for the given Context. PlaceHolderVideoView is an
 * Android View that answers each VideoViewInterface call by showing a DebugToast saying the app
 * has not yet integrated VideoView. A missing integration is therefore visible during debugging
 * rather than silent.
 */
package com.videogo.ysmp.api;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.videogo.ysmp.util.DebugToast;

@SuppressWarnings("DefaultAnnotationParam")
public interface CustomWidgetInterface {

    /**
     * 创建播放控件(VideoPlayView) - 由原生APP提供
     *
     * @param context context
     * @return 播放控件
     */
    @NonNull VideoViewInterface createView(Context context);

    /**
     * Placeholder that does no playback work, since each overridden method only shows the same
     * toast. getZoomEnable and setZoomEnable are not overridden, so their empty interface defaults
     * apply and show no toast.
     */
    class PlaceHolderVideoView extends View implements VideoViewInterface {

        /**
         * Only the Context constructor exists, so this view cannot be inflated from a layout file,
         * which needs a constructor that also takes an AttributeSet.
         */
        public PlaceHolderVideoView(Context context) {
            super(context);
        }

        @Override
        public void setDeviceInfo(String deviceSerial, String cameraId) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void setStateChangedListener(@Nullable StateChangeListener stateChangedListener) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void startPlay() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void stopPlay() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void startRecord() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void stopRecord() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void startAlarm() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void stopAlarm() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void startIntercom() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void stopIntercom() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        /**
         * The callback is never invoked, so a caller waiting for a play state gets no answer. The
         * same holds for every getter below that takes a callback.
         */
        @Override
        public void getPlayState(@NonNull final Callback<Integer> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getRecordState(@NonNull final Callback<Integer> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getAlarmState(@NonNull final Callback<Integer> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getIntercomState(@NonNull final Callback<Integer> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getMutedState(@NonNull final Callback<Boolean> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        /**
         * Setters such as this one ignore their argument and keep no state, so no later getter can
         * reflect the value that was set.
         */
        @Override
        public void setMutedState(final boolean muted) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getPrivateSwitchState(@NonNull Callback<Boolean> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void setPrivateSwitchState(boolean isOpen) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getSnapshot(@NonNull final Callback<String> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        /**
         * Nothing is held that needs freeing, so release only shows the toast and repeated calls
         * behave the same.
         */
        @Override
        public void release() {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getToolBarDisplayState(@NonNull final Callback<Boolean> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getVideoSupportLevelList(@NonNull final Callback<ReadableArray> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void getVideoCurrentLevel(@NonNull final Callback<Integer> callback) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

        @Override
        public void setVideoLevel(final int videoLevel) {
            DebugToast.show("当前APP尚未对接VideoView");
        }

    }
}
