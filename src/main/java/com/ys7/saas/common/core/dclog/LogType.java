/*
 * Selects whether LogCore tries a direct upload first or only stores the entry.
 */
package com.ys7.saas.common.core.dclog;

public enum LogType {
    /**
     * 实时日志
     */
    INSTANT,
    /**
     * 普通日志
     */
    NORMAL
}
