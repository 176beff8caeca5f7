/*
 * String constants shared across the package: page types, config types, URL schemes, a log file
 * name, an LBS key and the value-type names for features. The two StringDef annotations limit
 * which strings lint accepts for parameters annotated with them.
 */
package com.videogo.ysmp.core;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {
    public static final String PAGE_NOTIFY = "notify";
    public static final String PAGE_DETAIL = "detail";
    public static final String ACCOUNT_UNKNOWN = "account_unknown";

    /**
     * SDK的版本
     */
    public static final String SDK_VERSION = "0.3";


    /**
     * The annotation has source retention, so it only guides lint and leaves nothing at runtime.
     * Its constants can be listed before their declarations because they are compile-time
     * constants.
     */
    @StringDef({PAGE_DETAIL, PAGE_SETTINGS, PAGE_NOTIFY, PAGE_ADD_AFTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageTypeDef {
    }

    public static final String PAGE_SETTINGS = "settings";
    public static final String PAGE_ADD_AFTER = "addAfter";


    @StringDef({CONFIG_TYPE_EIB, CONFIG_TYPE_LANG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfigTypeDef {
    }

    public static final String CONFIG_TYPE_EIB = "EIB";
    public static final String CONFIG_TYPE_LANG = "LANG";

    public static final String RN_SCHEME = "ysrn";
    public static final String MP_SCHEME = "ysmp";

    /**
     * eib的日志文件名
     */
    public static final String EIB_LOG_FILE = "eib.log";

    public static final String BAIDU_LBS_AK = "YOUR_BAIDU_LBS_AK";

    /**
     * Fields declared in an interface are implicitly public static final, so these work as plain
     * string constants, for example FeatureValueType.BOOL is "boolean".
     */
    public interface FeatureValueType {
        String STRING = "string";
        String NUMBER = "number";
        String ARRAY = "array";
        String OBJECT = "object";
        String INTEGER = "integer";
        String BOOL = "boolean";
    }
}
