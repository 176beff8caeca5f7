/*
 * Reads the file-logging flag from the DevOps config on each call.
 */
package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.DevOps;

/**
 * 运营平台日志配置管理器
 */
public class LogConfigManager {
    public static boolean isEnabled(){
       return DevOps.getConfig().isFileLogEnabled();
    }
}
