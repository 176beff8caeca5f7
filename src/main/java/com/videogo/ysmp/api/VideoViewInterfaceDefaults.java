/*
 * Fallback video-view behaviour. The zoom-enable getter and setter are empty static bodies, and
 * createVideoView builds a fresh anonymous VideoViewInterface in which every method, from playback
 * and PTZ to sharing, mute and encryption, has an empty body. No Callback passed to any of them is
 * ever invoked and no listener is stored, so code using this object gets no playback, no state and
 * no replies.
 */
package com.videogo.ysmp.api;

public final class VideoViewInterfaceDefaults {
    /**
     * The callback is not called, so the zoom-enable state is never reported.
     */
    public static void $default$getZoomEnable(VideoViewInterface _this, VideoViewInterface.Callback callback) {
    }

    public static void $default$setZoomEnable(VideoViewInterface _this, boolean enable) {
    }

    /**
     * Each call returns a new instance with no fields, so instances share nothing and calling a
     * method leaves no trace.
     */
    public static VideoViewInterface createVideoView() {
        return new VideoViewInterface() {
            @Override
            public void bindToMainRNScroll(boolean isFullScreen) {

            }

            @Override
            public void pause(Callback callback) {

            }

            @Override
            public void resume(Callback callback) {

            }

            // isCloseAudio is ignored; no stream is stopped and the callback stays uncalled.
            @Override
            public void stop(Callback callback, boolean isCloseAudio) {

            }

            @Override
            public void setDefaultPicture(String url) {

            }

            @Override
            public void ptzControl(String direction, String isLevel) {

            }

            // The x and y offsets are discarded, and no pan-tilt movement is sent.
            @Override
            public void ptzMov(int x, int y) {

            }

            @Override
            public void ptzStop() {

            }

            // Neither listener setter stores its argument, so private-switch and encryption
            // changes are never delivered.
            @Override
            public void setPrivateSwitchListener(PrivateSwitchListener listener) {

            }

            @Override
            public void setEncryptionStateChangedListener(EncryptionStateChangedListener listener) {

            }

            @Override
            public void getPrivateSwitchMode(VideoViewInterface.Callback callback) {

            }

            @Override
            public void setPrivateSwitchMode(boolean enable) {

            }

            @Override
            public void getVoiceTalk(VideoViewInterface.Callback callback) {

            }

            @Override
            public void setVoiceTalk(boolean enable) {

            }

            @Override
            public void getMute(VideoViewInterface.Callback callback) {

            }

            @Override
            public void setMute(boolean enable) {

            }

            @Override
            public void getMuteVolume(VideoViewInterface.Callback callback) {

            }

            @Override
            public void setMuteVolume(float volume) {

            }

            // start ignores both callback keys and the Callback, and nothing begins playing.
            @Override
            public void start(String type, String cmdCallbackKey, String previewCallbackKey, Callback callback) {

            }

            @Override
            public void startLocalPlayback(Callback callback) {

            }

            @Override
            public void pauseLocalPlayback(Callback callback) {

            }

            @Override
            public void resumeLocalPlayback(Callback callback) {

            }

            @Override
            public void stopLocalPlayback(Callback callback) {

            }

            // All six data-source arguments, videoPwd included, are dropped, so later start or
            // playback calls have no source.
            @Override
            public void setDataSource(String deviceSerial, int channelNum, int encryptType, int videoLevel, boolean isSupportAlarm, String videoPwd) {

            }

            @Override
            public void localPlayback(String localVideoPath) {

            }

            @Override
            public void startShare(String localIp, String sessionId, String storageKey, String deviceSerial) {

            }

            @Override
            public void stopShare() {

            }

            @Override
            public void setEncryptionState(boolean isEncrypt) {

            }

            @Override
            public void getEncryptionState(Callback callback) {

            }

            @Override
            public void getZoomRatio(Callback callback) {

            }

            // The requested zoom ratio and PTZ point are ignored, and the callback is never
            // invoked.
            @Override
            public void setZoomRatio(float zoomRatio, float ptzX, float ptzY, Callback callback) {

            }

            @Override
            public void getZoomEnable(Callback callback) {

            }

            @Override
            public void setZoomEnable(boolean enable) {

            }
        };
    }
}
