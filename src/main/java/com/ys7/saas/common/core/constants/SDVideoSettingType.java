/*
 * Integer values 0 and 1 that choose between two video setting modes.
 */
package com.ys7.saas.common.core.constants;

/**
 * 设置
 */


public interface SDVideoSettingType {
    public static final int WARN_VIDEO = 0;
    public static final int FULL_VIDEO = 1;
}
