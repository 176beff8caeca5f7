/*
 * Gathers the client parameters for the app (app id, client type, version, host, language, region,
 * session, user phone and others) from application singletons and caches. Each getter stands
 * alone, and no call order is needed. Only getClientVersion keeps state, caching the version name
 * in a field. Several values are fixed constants, while host, session id and phone fall back to a
 * default or an empty string when the caches hold nothing.
 */
package com.ys7.saas.iot_program

import android.text.TextUtils
import com.videogo.ysmp.data.http.HttpsUtils
import com.ys7.saas.common.core.application.YsCoreSDK
import com.ys7.saas.common.core.dclog.Utils
import com.ys7.saas.common.core.util.LanguageUtil
import com.ys7.saas.common.core.util.LocalInfo
import com.ys7.saas.common.http.constant.HttpCache
import com.ys7.saas.common.http.constant.UrlConstants
import com.ys7.saas.common.core.util.HardwareUtil
import com.ys7.saas.tools.MMKVUtil
import java.util.Locale
import javax.net.ssl.SSLSocketFactory

class SaasPubParams {
    private val TAG = "SaasPubParams"
    /**
     * Cached version name; empty means not yet loaded, so if the lookup itself returns empty it is
     * repeated on every call.
     */
    private var versionName = ""

    fun getAppId(): String {
        return "oblatix"
    }

    fun getClientType(): String {
        return "3"
    }

    fun getClientVersion(): String {
        if (versionName.isEmpty()) {
            versionName = Utils.getVersionName(SaasRNModule.application)
        }
        return versionName
    }

    fun getFilePath(): String {
        // On Android filesDir already ends in "files", so the result looks like
        // ".../files/files/rn".
        return SaasRNModule.application.filesDir.path + "/files/rn"
    }

    fun getHardCode(): String {
        return HardwareUtil.getSaasHardwareCodeFromware()
    }

    /**
     * An empty or null cached host falls back to the constant default host.
     */
    fun getHost(): String {
        val host = HttpCache.getInstance().host
        if (TextUtils.isEmpty(host)) {
            return UrlConstants.HTTP_HOST
        }
        return host
    }

    fun getLanguage(): String {
        val locale: Locale = LanguageUtil.getLocaleByLanguage(
            YsCoreSDK.getInstance().getContext(),
            LocalInfo.getInstance().languageType
        )
        // Joins language and country, e.g. "en" and "US" give "en_US"; a locale with no country
        // gives "en_".
        return locale.getLanguage() + "_" + locale.getCountry()
    }

    fun getNetType(): String {
        return "Wifi"
    }

    fun getProductLine(): String {
        return "saas"
    }

    fun getRegion(): String {
        val locale: Locale = LanguageUtil.getLocaleByLanguage(
            YsCoreSDK.getInstance().getContext(),
            LocalInfo.getInstance().languageType
        )
        // Uses the same locale lookup as getLanguage but returns only the country part, e.g. "US",
        // or empty when the locale has none.
        return locale.getCountry()
    }

    fun getSSLSocketFactory(): SSLSocketFactory {
        return HttpsUtils.getSslSocketFactory().sSLSocketFactory
    }

    fun getSessionId(): String {
        // A null cached token becomes an empty string, so callers never receive null.
        return if (HttpCache.getInstance().ezAccessToken == null) ""
        else HttpCache.getInstance().ezAccessToken
    }

    fun getUserEmail(): String {
        return ""
    }

    fun getUserId(): String {
        return ""
    }

    fun getUserPhone(): String {
        return MMKVUtil.getGlobalAccount() ?: ""
    }

    fun isCacheIp(): Boolean {
        return false
    }
}
