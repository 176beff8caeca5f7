package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

/**
 * The host's log channels for RN: statistics (dclog), the local log (xlog) and crash reports.
 */
public interface LogModuleInterface {
    void dclogJSON(String jsonStr);

    void xlogAction(int type, String content);

    void jsonDclog(String jsonStr, int logType);

    void crashReport(String name, String ver, String bizProps, String errorMessage, String errorStack);

    void dclogAction(int actionKey);

    void actionDclog(int actionKey, int logType);

    void sceneErrorLog(String category, String sceneName, int errorCode, String errorDesc);
}
