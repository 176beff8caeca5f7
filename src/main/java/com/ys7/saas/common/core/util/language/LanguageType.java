package com.ys7.saas.common.core.util.language;

import java.util.Locale;

/**
 * The languages the user can choose: the stored code, the name shown in the list, the locale
 * (null for following the system) and the tag handed to the React Native pages.
 */
public enum LanguageType {
    FOLLOW_OS("follow_os", "跟随系统", null, ""),
    SIMPLIFIED_CHINESE("zh", "简体中文", Locale.SIMPLIFIED_CHINESE, "zh-CN"),
    ENGLISH("en", "English", Locale.ENGLISH, "en-US"),
    ARABIC("ar", "العربية", new Locale("ar"), "ar-SA");

    private final String langCode;
    private final String langName;
    private final Locale localLang;
    private final String rnLang;

    LanguageType(String langCode, String langName, Locale localLang, String rnLang) {
        this.langCode = langCode;
        this.langName = langName;
        this.localLang = localLang;
        this.rnLang = rnLang;
    }

    public String getlangCode() {
        return langCode;
    }

    public String getlangName() {
        return langName;
    }

    public Locale getLocalLang() {
        return localLang;
    }

    public String getRnLang() {
        return rnLang;
    }
}
