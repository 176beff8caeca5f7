/*
 * Fallback log sink that turns each of the seven channel calls into one logcat line under a fixed
 * tag. Crash reports go out at error level, scene errors at warning level and everything else at
 * info, and nothing is buffered, retried or passed on elsewhere.
 */
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.util.Log;

/**
 * Writes every log call to logcat under "EZRN" until the host sets its own implementation.
 */
public class LogModuleInterfaceDef implements LogModuleInterface {
    private static final String TAG = "EZRN";

    @Override
    public void dclogJSON(String jsonStr) {
        Log.i(TAG, "dclogJSON " + jsonStr);
    }

    @Override
    public void xlogAction(int type, String content) {
        Log.i(TAG, "xlog " + type + " " + content);
    }

    @Override
    public void jsonDclog(String jsonStr, int logType) {
        Log.i(TAG, "jsonDclog " + logType + " " + jsonStr);
    }

    @Override
    public void crashReport(String name, String ver, String bizProps, String errorMessage, String errorStack) {
        // The stack trace goes on a new line after the name, version and message, so logcat shows
        // it below them; bizProps is not written.
        Log.e(TAG, "crash " + name + " " + ver + " " + errorMessage + "\n" + errorStack);
    }

    @Override
    public void dclogAction(int actionKey) {
        Log.i(TAG, "dclogAction " + actionKey);
    }

    @Override
    public void actionDclog(int actionKey, int logType) {
        Log.i(TAG, "actionDclog " + actionKey + " " + logType);
    }

    @Override
    public void sceneErrorLog(String category, String sceneName, int errorCode, String errorDesc) {
        Log.w(TAG, "sceneError " + category + " " + sceneName + " " + errorCode + " " + errorDesc);
    }
}
