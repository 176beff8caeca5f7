package com.oblatix.ezpushsdk.core

/**
 * What the push channels need from the app: where the long-link server is, where logs go and who
 * the user is. Read by the long-link client when it starts, so values may change between starts.
 */
interface IPushOptions {
    val isEnableLog: Boolean
    val configPath: String?
    val serverAddress: String?
    val serverPort: Int
    val appType: String?
    val phoneId: String?
    val userId: String?
    val session: String?
}
