/*
 * Contract for a native video control. setDeviceInfo names a device and channel,
 * setStateChangedListener registers a listener, start and stop pairs drive play, record, sound and
 * intercom, and release ends use of the control. Queries answer through the one-method Callback
 * rather than returning a value, and changes are pushed back through StateChangeListener as int
 * states. The @UiThread mark covers every method, so calls belong on the main thread.
 */
package com.videogo.ysmp.api;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.facebook.react.bridge.ReadableArray;

/**
 * 播控控件抽象接口设计
 */
@SuppressWarnings("DefaultAnnotationParam")
@UiThread
public interface VideoViewInterface {

    /**
     * Has only onSuccess, so there is no failure path; if an implementation never calls it, the
     * caller gets no result.
     */
    interface Callback<T> {
        void onSuccess(T o);
    }

    //设备播放信息
    void setDeviceInfo(String deviceSerial, String channelId);

    //注册回调
    void setStateChangedListener(@Nullable StateChangeListener stateChangedListener);

    //开启播放
    void startPlay();

    //停止播放
    void stopPlay();

    //开启录制
    void startRecord();

    //停止录制
    void stopRecord();

    //开启声音
    void startAlarm();

    //关闭声音
    void stopAlarm();

    //开启对讲
    void startIntercom();

    //关闭对讲
    void stopIntercom();

    //获取播放模式
    void getPlayState(@NonNull final Callback<Integer> callback);


    //获取录制模式
    void getRecordState(@NonNull final Callback<Integer> callback);


    //获取声音模式
    void getAlarmState(@NonNull final Callback<Integer> callback);

    //获取对讲模式
    void getIntercomState(@NonNull final Callback<Integer> callback);

    //获取静音状态
    void getMutedState(@NonNull final Callback<Boolean> callback);

    //设置静音状态
    void setMutedState(boolean muted);

    //获取私有设备切换功能
    void getPrivateSwitchState(@NonNull final Callback<Boolean> callback);

    //设置私有设备按钮展示状态
    void setPrivateSwitchState(boolean isOpen);

    /**
     * The default never calls the callback, so implementations without zoom leave the query
     * unanswered.
     */
    default void getZoomEnable(@NonNull Callback<Boolean> callback) {
    }

    /**
     * The default ignores the flag.
     */
    default void setZoomEnable(boolean enable) {
    }

    /**
     * 获取快照
     *
     * @param callback 快照回调
     */
    void getSnapshot(@NonNull final Callback<String> callback);

    //释放资源
    void release();

    //获取toolbar显示状态
    void getToolBarDisplayState(@NonNull final Callback<Boolean> callback);

    /**
     * Each constant group restarts at 0, so the same int means different things depending on the
     * callback. For example, 1 is Start for play state but Stop for record, alarm and intercom
     * state. Read a value only together with the method that delivered it.
     */
    interface StateChangeListener {

        int YSMPRealPlayStatePrepareComplete = 0;

        int YSMPRealPlayStateStart = 1;

        int YSMPRealPlayStateStop = 2;

        int YSMPRealPlayStateSuccess = 3;

        int YSMPRealPlayStateReconnect = 4;

        int YSMPRealPlayStateFailed = 5;

        /**
         * Lets lint flag play-state arguments outside 0 to 5.
         */
        @IntDef({YSMPRealPlayStatePrepareComplete,
                YSMPRealPlayStateStart,
                YSMPRealPlayStateStop,
                YSMPRealPlayStateSuccess,
                YSMPRealPlayStateReconnect,
                YSMPRealPlayStateFailed})
        @interface PlayStateDef {
        }

        /**
         * 播放状态变化时回调
         *
         * @param state     状态
         * @param errorCode 错误码
         * @param errorDesc 错误信息
         */
        void onPlayStateChanged(@PlayStateDef int state, int errorCode, String errorDesc);

        int YSMPRealPlayRecordStateStart = 0;

        int YSMPRealPlayRecordStateStop = 1;

        int YSMPRealPlayRecordStateFailed = 2;

        @IntDef({YSMPRealPlayRecordStateStart,
                YSMPRealPlayRecordStateStop,
                YSMPRealPlayRecordStateFailed})
        @interface RecordStateDef {
        }


        void onRecordStateChanged(@RecordStateDef int state, int errorCode, String errorDesc);

        int YSMPRealPlayAlarmStateStart = 0;

        int YSMPRealPlayAlarmStateStop = 1;

        @IntDef({YSMPRealPlayAlarmStateStart,
                YSMPRealPlayAlarmStateStop})
        @interface AlarmStateDef {
        }

        void onAlarmStateChanged(@AlarmStateDef int state, int errorCode, String errorDesc);


        int YSMPRealPlayIntercomStateStart = 0;

        int YSMPRealPlayIntercomStateStop = 1;

        int YSMPRealPlayIntercomStateSuccess = 2;

        int YSMPRealPlayIntercomStateFailed = 3;

        /**
         * Intercom values run from 0 to 3, and intercom Success is 2 while play-state Success is
         * 3.
         */
        @IntDef({YSMPRealPlayIntercomStateStart,
                YSMPRealPlayIntercomStateStop,
                YSMPRealPlayIntercomStateSuccess,
                YSMPRealPlayIntercomStateFailed}
        )
        @interface IntercomStateDef {
        }

        void onIntercomStateChanged(@IntercomStateDef int state, int errorCode, String errorDesc);

        /**
         * Private switch and toolbar changes carry only a boolean, with no error code or
         * description.
         */
        void onPrivateSwitchStateChanged(boolean isOpen);

        void onToolBarDisplayChanged(boolean isShow);

        /* *
         * 加密模式切换
         * @param isEncryption true 加密模式
         * */
        void onEncryptionStateChanged(boolean isEncryption);

    }

    /**
     * The supported levels arrive as a React Native ReadableArray.
     */
    void getVideoSupportLevelList(@NonNull final Callback<ReadableArray> callback);

    void getVideoCurrentLevel(@NonNull final Callback<Integer> callback);

    /**
     * Reports nothing back; getVideoCurrentLevel is the separate query.
     */
    void setVideoLevel(final int videoLevel);
}
