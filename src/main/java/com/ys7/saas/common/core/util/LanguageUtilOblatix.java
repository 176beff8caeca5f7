/*
 * Applies the app language, like LanguageUtil, but ignores the code the caller passes in. The
 * locale always comes from LocalInfo's stored language type, resolved through
 * LanguageUtil.getLocaleByLanguage with the YsCoreSDK context. Its setLocalConfig does not replace
 * the configuration's locale list. It moves or inserts the chosen locale at the front and keeps
 * the others as fallbacks. getCurrentLanguage() reduces the resolved locale to one of three short
 * codes. The deprecated overload maps the configuration's first locale back to a LanguageType
 * code.
 */
package com.ys7.saas.common.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.util.language.LanguageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageUtilOblatix {

    private static final String TAG = "LanguageUtil";

    /**
     * attachBaseContext
     *
     * @param context {@link Context}
     * @param language
     * @return attachBaseContext
     */
    public static Context attachBaseContext(Context context, String language) {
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
        if (TextUtils.isEmpty(language)) {
            return;
        }

        final Configuration configuration = setLocalConfig(context, language);
        // The new context is not returned; what remains afterwards is the state written by
        // setLocalConfig, such as the default Locale.
        context.getApplicationContext().createConfigurationContext(configuration);
    }

    /**
     * 获取当前的语言
     * @return lang
     */
    public static String getCurrentLanguage() {
        // getLocaleByLanguage ignores its language argument, so the value passed here has no
        // effect.
        Locale locale = getLocaleByLanguage(YsCoreSDK.getInstance().getContext(),"");
        // Builds language-country, e.g. Locale.ENGLISH gives "en-" and returns "en", zh-TW gives
        // "zh-TW" and returns "zh-Hans", and fr-FR falls through to "en".
        String staff = locale.getLanguage() + "-" + locale.getCountry();
        if (staff.startsWith("en-")) {
            return "en";
        } else if(staff.startsWith("zh-")){
            return "zh-Hans";
        }else if(staff.startsWith("ar-")) {
            return "ar";
        }else {
            return "en";
        }
    }

    /**
     * 根据语言标识符获取locale
     *
     * @param context {@link Context}
     * @return Locale {@link Locale}
     */
    public static Locale getLocaleByLanguage(Context context, String language) {
        // Both arguments are replaced by the stored language type and the SDK context, so every
        // caller gets the same locale.
        language = LocalInfo.getInstance().getLanguageType();
        return LanguageUtil.getLocaleByLanguage(YsCoreSDK.getInstance().getContext(),language);
    }

    public static Locale getSystemLang(Context context,String language) {
        Locale curLang = Locale.getDefault();
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up the first entry of the default LocaleList wins; below that the JVM
            // default Locale is used.
            curLang = LocaleList.getDefault().get(0);
        }
        return curLang;
    }

    private static Configuration setLocalConfig(Context context, String language) {
        Locale locale = getLocaleByLanguage(context, language);
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                LocaleList localeList = configuration.getLocales();
                int indexOf = localeList.indexOf(locale);
                // The chosen locale moves to index 0 while the others keep their relative order.
                // For example [en-US, zh-CN, fr-FR] with zh-CN at index 1 becomes [zh-CN, en-US,
                // fr-FR]. The old slot is skipped because LocaleList rejects duplicate entries.
                if (indexOf > 0) {
                    List<Locale> mLocales = new ArrayList<>();
                    int size = localeList.size();
                    mLocales.add(locale);
                    for (int j = 0; j < size; j++) {
                        if (j != indexOf) { // Remove locale from old position
                            mLocales.add(localeList.get(j));
                        }
                    }
                    Locale[] mNewLocales = new Locale[mLocales.size()];
                    for (int j = 0; j < mNewLocales.length; j++) {
                        mNewLocales[j] = mLocales.get(j);
                    }
                    LocaleList newLocaleList = new LocaleList(mNewLocales);
                    LocaleList.setDefault(newLocaleList);
                    configuration.setLocales(newLocaleList);
                } else if (indexOf < 0) {
                    Locale[] mNewLocales = new Locale[configuration.getLocales().size() + 1];
                    for (int i = 0; i < mNewLocales.length; i++) {
                        if (i == 0) {
                            mNewLocales[i] = locale;
                        } else {
                            mNewLocales[i] = configuration.getLocales().get(i - 1);
                        }
                    }
                    LocaleList newLocaleList = new LocaleList(mNewLocales);
                    LocaleList.setDefault(newLocaleList);
                    configuration.setLocales(newLocaleList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            configuration.locale = locale;
        }
        Locale.setDefault(locale);

        return configuration;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context,
                                           String language) {
        final Configuration configuration = setLocalConfig(context, language);
        return context.createConfigurationContext(configuration);
    }

    /**
     * 获取当前语言
     * @param context 上下文
     * @return 当前语言码
     */
    @Deprecated
    public static String getCurrentLanguage(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            locale = localeList.get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        String systemLanguage = locale.getLanguage();
        // An entry with no Locale resets the result to the bare language. An entry whose Locale
        // matches both language and country sets its own code and ends the loop.
        for (LanguageType item : LanguageType.values()) {
            if (item.getLocalLang() == null) {
                systemLanguage = locale.getLanguage();
            } else {
                if (item.getLocalLang().getLanguage().equals(locale.getLanguage()) && item.getLocalLang().getCountry().equals(locale.getCountry())) {
                    systemLanguage = item.getlangCode();
                    break;
                }
            }
        }
        // Older Java Locale implementations report Hebrew as "iw", so it is normalised to "he".
        return "iw".equals(systemLanguage) ? "he" : systemLanguage;
    }

}
