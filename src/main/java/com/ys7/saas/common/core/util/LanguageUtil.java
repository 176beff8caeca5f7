/*
 * Turns a language code into a Locale and applies it to a Context's Configuration so that
 * resources load in that language. Both attachBaseContext (API 24 and up) and changeAppLanguage go
 * through setLocalConfig. setLocalConfig resolves the locale with getLocaleByLanguage, writes it
 * into the context's configuration and replaces the process-wide default Locale.
 * getLocaleByLanguage matches the code against LanguageType values and falls back to English. For
 * the follow-OS code it uses getSystemLang, which reads LocalInfo's stored language type.
 * currentLanguageIsSimpleChinese reads back the first locale of the configuration.
 */
package com.ys7.saas.common.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.ys7.saas.common.core.util.language.LanguageType;

import java.util.Locale;

public class LanguageUtil {

    private static final String TAG = "LanguageUtil_play";

    /**
     * attachBaseContext
     *
     * @param context  {@link Context}
     * @param language
     * @return attachBaseContext
     */
    public static Context attachBaseContext(Context context, String language) {
        Log.d(TAG, "attachBaseContext: " + Build.VERSION.SDK_INT);
        // Below API 24 the context is returned unchanged, so no per-context configuration is
        // created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }

    /**
     * 切换语言
     *
     * @param context
     * @param language
     */
    public static void changeAppLanguage(Context context, String language) {
        Log.d(TAG, "changeAppLanguage ");
        // A null or empty code leaves the configuration and the default locales untouched.
        if (TextUtils.isEmpty(language)) {
            return;
        }

        // Any exception while resolving or applying the locale is only logged, so the caller gets
        // no sign of failure.
        try {
            final Configuration configuration = setLocalConfig(context, language);
            context.getApplicationContext().createConfigurationContext(configuration);
            Log.d(TAG, "createConfigurationContext ");
        } catch (Exception e) {
            Log.d(TAG, "e =" + e.toString());
        }
    }

    /**
     * 是否是简体
     *
     * @param context
     * @return
     */
    public static boolean currentLanguageIsSimpleChinese(Context context) {
        String language;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locateList = context.getResources().getConfiguration().getLocales();
            language = locateList.get(0).getLanguage();
        } else {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        Log.d(TAG, "currentLanguageIsSimpleChinese language = " + language + " isChinesse = " + TextUtils.equals("zh", language));

        // Only the language subtag is compared, so every locale whose language is zh returns true,
        // whatever its country or script.
        return TextUtils.equals("zh", language);
    }

    /**
     * 根据语言标识符获取locale
     *
     * @param context  {@link Context}
     * @param language {@link String}语言标识符
     * @return Locale {@link Locale}
     */
    public static Locale getLocaleByLanguage(Context context, String language) {
        // English is the result for an empty code and for a code that matches no LanguageType
        // entry.
        Locale targetLocale = Locale.ENGLISH;
        if (!TextUtils.isEmpty(language)) {
            if (LanguageType.FOLLOW_OS.getlangCode().equals(language)) {
                targetLocale = getSystemLang(context,language);
                return targetLocale;
            }
            for (LanguageType item : LanguageType.values()) {
                if (item.getlangCode().equals(language)) {
                    // For an entry with no Locale, a code such as "de" becomes
                    // Locale.forLanguageTag("de"). Below API 21 it becomes English instead,
                    // because forLanguageTag needs API 21.
                    targetLocale = item.getLocalLang() == null ? (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Locale.ENGLISH : Locale.forLanguageTag(language)) : item.getLocalLang();
                    return targetLocale;
                }
            }
        }
        return targetLocale;
    }

    private static Locale getSystemLang(Context context,String language) {
        Locale curLang = Locale.ENGLISH;
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The second default entry is taken only when the stored choice is not follow-OS and
            // the default list holds more than one entry. The setLocalConfig methods here rewrite
            // LocaleList's default, so index 0 may hold the app's own earlier choice.
            if (!LocalInfo.getInstance().getLanguageType().equals(LanguageType.FOLLOW_OS.getlangCode()) && //当前语言不是跟随系统
                    language.equals(LanguageType.FOLLOW_OS.getlangCode()) &&      //目标语言是跟随系统
                    LocaleList.getDefault().size() > 1                            //系统支持的语言大于1
            ) {
                curLang = LocaleList.getDefault().get(1);
            } else {
                // Resources.getSystem() gives the system configuration, not the app's, so
                // app-level locale changes do not show up here.
                curLang = Resources.getSystem().getConfiguration().getLocales().get(0);
            }
        } else {
            curLang = Locale.getDefault();
        }
        return curLang;
    }

    /**
     * Builds a one-element LocaleList from the resolved locale and makes it the default on API 24
     * and up. Locale.setDefault then runs on every version, so locale-sensitive formatting in the
     * process follows the new language.
     */
    private static Configuration setLocalConfig(Context context, String language) {
        Locale locale = getLocaleByLanguage(context, language);
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
        }
        Locale.setDefault(locale);

        return configuration;
    }

    /**
     * Reached only from the API 24 branch of attachBaseContext.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context,
                                           String language) {
        final Configuration configuration = setLocalConfig(context, language);
        return context.createConfigurationContext(configuration);
    }

}
