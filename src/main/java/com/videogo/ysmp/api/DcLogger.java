package com.videogo.ysmp.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 统计上报器
 */
@SuppressWarnings({"DefaultAnnotationParam", "unused"})
public abstract class DcLogger {

    // DEFAULT is public and not final, so a host can assign its own logger. Until then every
    // report goes to empty base methods and nothing is sent.
    public static DcLogger DEFAULT = new DcLogger() {
        @Override
        public void onEvent(int id) {
            // This only delegates to the empty base method. Subclasses override just the overloads
            // they need, since every base method has an empty body.
            super.onEvent(id);
        }
    };

    /**
     * 事件上报
     *
     * @param id 事件ID
     */
    public void onEvent(int id) {
    }

    /**
     * 事件上报
     *
     * @param id         事件ID
     * @param eventType1 事件类型1。用于标识不同的事件。eg:[SDK_CALL_RN]
     * @param eventType2 事件类型2。用于标识不同的事件。eg:[getToken]
     * @deprecated use {@link #onEvent(String, String, String)} instead
     */
    @Deprecated
    public void onEvent(int id, String eventType1, String eventType2) {
    }

    /**
     * 事件上报
     *
     * @param id         事件ID
     * @param eventType1 事件类型1。用于标识不同的事件。eg:[SDK_CALL_RN]
     * @param eventType2 事件类型2。用于标识不同的事件。eg:[getToken]
     */
    public void onEvent(String id, String eventType1, @Nullable String eventType2) {
    }

    /**
     * 日志上报(全量埋点)
     *
     * @param level     日志级别。eg[2]
     * @param eventId   事件定义ID
     * @param eventType 事件类型。用于标识不同的事件。eg:[SDK_CALL_RN]
     * @param log       日志详情
     */
    public void xlog(int level, @NonNull String eventId, @NonNull String eventType, @NonNull String log) {
    }

    /**
     * 日志上报
     *
     * @param log 日志详情
     */
    public void log(String log) {
    }
}
