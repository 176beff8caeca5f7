/*
 * Bridges a native video player view to React Native. It builds a VideoViewContainer for each JS
 * element and turns the player's state callbacks into direct events. It also applies string
 * commands and the deviceInfo prop to the player, and answers @ReactMethod queries through
 * callbacks. Each event is sent with the container's view id as its target, and its name must
 * appear in getExportedCustomDirectEventTypeConstants for a JS prop to receive it. Queries find
 * the view by tag through ViewManagerFinder and the stored context. Recording, intercom and
 * snapshots first pass through a runtime permission request.
 */
package com.videogo.ysmp.widget;

import android.Manifest;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.VideoViewInterface;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.PermissionUtil;
import com.videogo.ysmp.util.ViewManagerFinder;

import java.util.Map;

public class VideoViewManager extends SimpleViewManager<VideoViewContainer> {

    public static final String REACT_CLASS = "YSMPRealPlayView";
    /**
     * Name reported to React through getName. It stays REACT_CLASS unless the two-argument
     * constructor overrides it.
     */
    private String mName = REACT_CLASS;
    /**
     * Application context used for event emission, permission requests, resource strings and view
     * lookup. Both constructors set it.
     */
    private com.facebook.react.bridge.ReactApplicationContext mContext;
    // view lookups and state queries run on the main thread
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registers this manager under the given name instead of REACT_CLASS. Whatever is passed, null
     * included, is what getName returns.
     */
    public VideoViewManager(ReactApplicationContext context, String name) {
        this.mContext = context;
        this.mName = name;
    }

    public VideoViewManager(ReactApplicationContext context) {
        this.mContext = context;
    }

    @Override
    @NonNull
    protected VideoViewContainer createViewInstance(ThemedReactContext reactContext) {
        // The listener below captures this container, so every event it emits is addressed to the
        // container's id rather than to the inner player view.
        VideoViewContainer videoViewContainer = new VideoViewContainer(reactContext);
        videoViewContainer.getVideoView().setStateChangedListener(new VideoViewInterface.StateChangeListener() {
            @Override
            public void onPlayStateChanged(int state, int errorCode, String msg) {
                // The int-state callbacks (play, record, alarm, intercom) share one payload shape:
                // state, code carrying the error code, and message.
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putInt("state", state);
                writableMap.putInt("code", errorCode);
                writableMap.putString("message", msg);
                jsEventEmitter(videoViewContainer, "onPlayStateChanged", writableMap);
            }

            @Override
            public void onRecordStateChanged(int state, int errorCode, String msg) {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putInt("state", state);
                writableMap.putInt("code", errorCode);
                writableMap.putString("message", msg);
                jsEventEmitter(videoViewContainer, "onRecordStateChanged", writableMap);
            }

            @Override
            public void onAlarmStateChanged(int state, int errorCode, String msg) {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putInt("state", state);
                writableMap.putInt("code", errorCode);
                writableMap.putString("message", msg);
                jsEventEmitter(videoViewContainer, "onAlarmStateChanged", writableMap);
            }

            @Override
            public void onToolBarDisplayChanged(boolean show) {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("show", show);
                jsEventEmitter(videoViewContainer, "onToolBarDisplayChanged", writableMap);
            }

            @Override
            public void onEncryptionStateChanged(boolean isEncrypted) {
                WritableMap writableMap = new WritableNativeMap();
                // The encryption flag travels under the key state, not isEncrypted, so JS reads it
                // as event.state.
                writableMap.putBoolean("state", isEncrypted);
                jsEventEmitter(videoViewContainer, "onEncryptionStateChanged", writableMap);
            }

            @Override
            public void onPrivateSwitchStateChanged(boolean state) {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putBoolean("state", state);
                jsEventEmitter(videoViewContainer, "onPrivateSwitchStateChanged", writableMap);
            }

            @Override
            public void onIntercomStateChanged(int state, int errorCode, String msg) {
                WritableMap writableMap = new WritableNativeMap();
                writableMap.putInt("state", state);
                writableMap.putInt("code", errorCode);
                writableMap.putString("message", msg);
                jsEventEmitter(videoViewContainer, "onIntercomStateChanged", writableMap);
            }
        });

        return videoViewContainer;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    @Nullable
    public Map getCommandsMap() {
        // Ids 0 to 11 name the commands JS may dispatch. receiveCommand below switches on the
        // command names, not on these numbers, so a name added here needs a matching case there.
        return MapBuilder.builder()
                .put("startPlay", 0)
                .put("stopPlay", 1)
                .put("startRecord", 2)
                .put("stopRecord", 3)
                .put("startAlarm", 4)
                .put("stopAlarm", 5)
                .put("startIntercom", 6)
                .put("stopIntercom", 7)
                .put("dispose", 8)
                .put("setMutedState", 9)
                .put("setPrivateSwitchState", 10)
                .put("setVideoLevel", 11)
                .build();
    }

    @Override
    public void receiveCommand(@NonNull final VideoViewContainer videoViewContainer, String commandId, @Nullable ReadableArray args) {
        final VideoViewInterface player = videoViewContainer.getVideoView();
        switch (commandId) {
            case "startPlay":
                player.startPlay();
                break;
            case "stopPlay":
                player.stopPlay();
                break;
            case "startRecord": {
                // Recording waits for WRITE_EXTERNAL_STORAGE. startRecord runs only in onGranted;
                // a denial leaves the player unchanged and sends no event to JS.
                PermissionUtil.requestPermission(this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.ysmp_permission_get_snap_shot), new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        player.startRecord();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
            break;
            case "stopRecord":
                player.stopRecord();
                break;
            case "startAlarm":
                player.startAlarm();
                break;
            case "stopAlarm":
                player.stopAlarm();
                break;
            case "startIntercom": {
                // Intercom needs RECORD_AUDIO. On denial no intercom starts and no
                // onIntercomStateChanged event is emitted from here.
                PermissionUtil.requestPermission(this.mContext, Manifest.permission.RECORD_AUDIO, mContext.getString(R.string.ysmp_permission_tips_audio_record), new PermissionUtil.OnPermissionCallback() {
                    @Override
                    public void onGranted() {
                        player.startIntercom();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
            break;
            case "stopIntercom":
                player.stopIntercom();
                break;
            case "dispose":
                player.release();
                break;
            case "setPrivateSwitchState":
                player.setPrivateSwitchState(args.getBoolean(0));
                break;
            case "setMutedState":
                player.setMutedState(args.getBoolean(0));
                break;
            // setDeviceInfo has no numeric id in getCommandsMap, so it is reached only by its
            // name. args index 0 must be a map, cast to the native map type, that holds
            // deviceSerial and localIndex as strings.
            case "setDeviceInfo":
                ReadableNativeMap config = (ReadableNativeMap) args.getMap(0);
                player.setDeviceInfo(config.getString("deviceSerial"), config.getString("localIndex"));
                break;
            case "setVideoLevel":
                player.setVideoLevel(args.getInt(0));
                break;
        }
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registrationName equals its event name, so a JS prop such as onPlayStateChanged
        // receives the matching payload. All seven names that the listener in createViewInstance
        // emits are listed here.
        return MapBuilder.of(
                "onPlayStateChanged",
                MapBuilder.of("registrationName", "onPlayStateChanged"),
                "onRecordStateChanged",
                MapBuilder.of("registrationName", "onRecordStateChanged"),
                "onAlarmStateChanged",
                MapBuilder.of("registrationName", "onAlarmStateChanged"),
                "onToolBarDisplayChanged",
                MapBuilder.of("registrationName", "onToolBarDisplayChanged"),
                "onEncryptionStateChanged",
                MapBuilder.of("registrationName", "onEncryptionStateChanged"),
                "onPrivateSwitchStateChanged",
                MapBuilder.of("registrationName", "onPrivateSwitchStateChanged"),
                "onIntercomStateChanged",
                MapBuilder.of("registrationName", "onIntercomStateChanged")
        );
    }

    /**
     * Delivers the event through RCTEventEmitter, keyed by the view's React tag. Any exception is
     * printed and swallowed, so a failed emit never propagates back into the player's state
     * listener.
     */
    private void jsEventEmitter(View videoView, String eventName, WritableMap event) {
        try {
            mContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                    videoView.getId(),
                    eventName,
                    event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @ReactMethod
    public void getPlayState(final int viewId, final Callback promise) {
        // If no view matches viewId, promise is never invoked. Otherwise the player's reported
        // state is passed to it unchanged.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    videoView.getVideoView().getPlayState(state -> promise.invoke(state));
                }
            }
        });
    }

    @ReactMethod
    public void getRecordState(final int viewId, final Callback promise) {
        // Same lookup-and-forward pattern as getPlayState, for the recording state.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    videoView.getVideoView().getRecordState(state -> promise.invoke(state));
                }
            }
        });
    }

    @ReactMethod
    public void getAlarmState(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    videoView.getVideoView().getAlarmState(state -> promise.invoke(state));
                }
            }
        });
    }

    @ReactMethod
    public void getIntercomState(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    videoView.getVideoView().getIntercomState(state -> promise.invoke(state));
                }
            }
        });
    }

    @ReactMethod
    public void getToolBarDisplayState(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    // Forwards the toolbar visibility flag as the player reports it.
                    videoView.getVideoView().getToolBarDisplayState(isShow -> promise.invoke(isShow));
                }
            }
        });
    }

    @ReactMethod
    public void getPrivateSwitchState(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    videoView.getVideoView().getPrivateSwitchState(opened -> promise.invoke(opened));
                }
            }
        });
    }

    @ReactMethod
    public void getMutedState(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    // The muted flag is forwarded as reported. The lambda parameter name does not
                    // change its meaning.
                    videoView.getVideoView().getMutedState(opened -> promise.invoke(opened));
                }
            }
        });
    }

    @ReactMethod
    public void getVideoCurrentLevel(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    // Returns the level currently in use; getVideoSupportLevel below returns the
                    // list of levels the player supports.
                    videoView.getVideoView().getVideoCurrentLevel(level -> promise.invoke(level));
                }
            }
        });
    }

    @ReactMethod
    public void getVideoSupportLevel(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the other queries, any failure in the lookup or the call goes to
                // ExceptionHandler instead of escaping the runnable posted to the main looper.
                try {
                    VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                    if (videoView != null) {
                        videoView.getVideoView().getVideoSupportLevelList(supportLevelList -> promise.invoke(supportLevelList));
                    }
                } catch (Exception ex) {
                    ExceptionHandler.handleException(ex);
                }
            }
        });
    }

    @ReactMethod
    public void getSnapshot(final int viewId, final Callback promise) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final VideoViewContainer videoView = (VideoViewContainer) ViewManagerFinder.getViewManager(mContext, viewId);
                if (videoView != null) {
                    // The snapshot is taken only after WRITE_EXTERNAL_STORAGE is granted. On
                    // denial, or when no view matches viewId, promise is never called.
                    PermissionUtil.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.ysmp_permission_get_snap_shot), new PermissionUtil.OnPermissionCallback() {
                        @Override
                        public void onGranted() {
                            videoView.getVideoView().getSnapshot(path -> {
                                // The success result carries code 0 and the file path that the
                                // player reports.
                                WritableMap map = new WritableNativeMap();
                                map.putInt("code", 0);
                                map.putString("msg", "");
                                map.putString("path", path);
                                promise.invoke(map);
                            });
                        }

                        @Override
                        public void onDenied() {
                        }

                    });
                }
            }
        });
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
    }

    @ReactProp(name = "deviceInfo")
    public void setDeviceInfo(VideoViewContainer view, ReadableMap config) {
        // A null deviceInfo prop is ignored, so the player's device settings stay as they were.
        if (config == null) {
            return;
        }
        // Uses the same two fields as the setDeviceInfo command, so either route configures the
        // player the same way.
        view.getVideoView().setDeviceInfo(config.getString("deviceSerial"), config.getString("localIndex"));
    }
}
