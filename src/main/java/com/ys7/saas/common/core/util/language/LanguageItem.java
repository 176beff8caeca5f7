/*
 * Plain holder of one language's shown name and code, filled through its setters.
 */
package com.ys7.saas.common.core.util.language;

/**
 * One row of the language list.
 */
public class LanguageItem {
    private String langName;
    private String langCode;

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
