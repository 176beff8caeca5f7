/* Stand-in for a community React Native package (com.AlexanderZaytsev.RNI18n): JS does not run here; the module keeps the
   locale the host sets for the JS side (see README). */
package com.AlexanderZaytsev.RNI18n;

public class RNI18nModule {
    private static volatile String customLocale;

    /** The locale tag (e.g. "zh-CN") JS reads instead of the system one. */
    public static void setCustomLocale(String locale) {
        customLocale = locale;
    }

    public static String getCustomLocale() {
        return customLocale;
    }
}
