/*
 * Implements the RN SDK logging interface by writing every call to logcat at info level under one
 * tag. Each message has the method name followed by its arguments; nothing is stored or sent
 * elsewhere.
 */
package com.ys7.saas.iot_program.ezrn.bridge

import android.util.Log
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterface

class ImplLogModule() : LogModuleInterface {

    /**
     * Filtering logcat on this tag shows every entry from this bridge.
     */
    val TAG = "RN_log"

    override fun dclogJSON(jsonStr: String) {
        Log.i(TAG, "dclogJSON-jsonStr：$jsonStr")
    }

    override fun xlogAction(type: Int, content: String?) {
        Log.i(TAG, "xlogAction-type：$type content：$content")
    }

    override fun jsonDclog(jsonStr: String?, logType: Int) {
        Log.i(TAG, "jsonDclog-jsonStr：$jsonStr logType：$logType")
    }

    override fun crashReport(
        name: String?,
        ver: String?,
        bizProps: String?,
        errorMessage: String,
        errorStack: String
    ) {
        // errorStack is not part of the logged line; only the name, version, props and message are
        // written.
        Log.i(
            TAG,
            "crashReport-name：$name ver：$ver bizProps：$bizProps errorMessage：$errorMessage",
        )
    }

    override fun dclogAction(actionKey: Int) {
        Log.i(TAG, "dclogAction-actionKey：$actionKey")
    }

    override fun actionDclog(actionKey: Int, logType: Int) {
        Log.i(TAG, "actionDclog-actionKey：$actionKey logType：$logType")
    }

    override fun sceneErrorLog(
        category: String?,
        sceneName: String?,
        errorCode: Int,
        errorDesc: String?
    ) {
        Log.i(
            TAG,
            "sceneErrorLog-category：$category sceneName：$sceneName errorCode：$errorCode errorDesc：$errorDesc"
        )
    }
}
