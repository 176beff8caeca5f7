/*
 * An OkHttp interceptor that adjusts selected request URLs before they are sent. Some requests get
 * a new method or body, one is rebuilt with a small header set, and getAccessToken is answered
 * locally without any network call. Every other request, including those with rewritten bodies,
 * gets the headers from DeviceNetRepository, the cached accessToken and an eibLine header, and
 * then proceeds. Helpers read a body as text, split form parameters and build synthetic responses.
 * One shared instance is kept in the companion object.
 */
package com.ys7.saas.iot_program.data.network

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.ysmp.data.http.model.DataWrapper
import com.ys7.saas.common.core.util.LanguageUtilOblatix
import com.ys7.saas.common.http.constant.HttpCache
import com.ys7.saas.home_sdk.http.data.HomeDataCenter
import com.ys7.saas.home_sdk.http.request.HomeQuitFamilyRequest
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class HttpCompatInterceptor : Interceptor {
    private val TAG = "HttpCompatInterceptor"

    /**
     * A single Gson instance, reused to parse the bids list and to serialize the local response
     * and the quit-family body.
     */
    private val gson = Gson()

    companion object {
        // The shared instance that HTTP clients register.
        val saasHttpCompatInterceptor = HttpCompatInterceptor()
    }

    /**
     * Serializes the body into an in-memory Buffer and decodes it with the charset from the
     * content type, or UTF-8 by default. It returns "" for a null body or a failed write.
     */
    private fun getContent(requestBody: RequestBody?): String {
        if (requestBody == null) {
            return ""
        }
        val buffer = Buffer()
        try {
            try {
                requestBody.writeTo(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
            val UTF8 = StandardCharsets.UTF_8
            var charset: Charset = UTF8
            val contentType: MediaType? = requestBody.contentType()
            if (contentType != null) {
                // charset(UTF8) returns the default when the content type carries no charset
                // parameter.
                charset = contentType.charset(UTF8) ?: UTF8
            }
            return buffer.readString(charset)
        } finally {
            // The finally block closes the buffer on every path, including the early return after
            // a write failure.
            buffer.close()
        }
    }
    /**
     * Builds a synthetic 300 response whose status message and JSON body are both dataJson; a null
     * dataJson throws at the !! assertion.
     */
    private fun getHttpFailResponse(request: Request, dataJson: String?): Response {
        return Response.Builder()
            .code(300)
            .message(dataJson!!)
            .request(request)
            .protocol(Protocol.HTTP_1_0)
            .addHeader("Content-Type", "application/json")
            .body(ResponseBody.create(MediaType.parse("application/json"), dataJson))
            .build()
    }

    private fun getHttpSuccessResponse(request: Request, dataJson: String?): Response {
        // Null or empty JSON yields a bodiless 500 response, so the caller sees a failure instead
        // of an empty success.
        if (TextUtils.isEmpty(dataJson)) {
            return Response.Builder()
                .code(500)
                .protocol(Protocol.HTTP_1_0)
                .request(request)
                .build()
        }

        return Response.Builder()
            .code(200)
            .message(dataJson!!)
            .request(request)
            .protocol(Protocol.HTTP_1_0)
            .addHeader("Content-Type", "application/json")
            .body(ResponseBody.create(MediaType.parse("application/json"), dataJson))
            .build()
    }

    /**
     * 从url地址的参数部分截取参数map
     *  bids=aaa,bbb,ccc&t=dsdsad
     */
    private fun getParameterMap(paramsString: String): Map<String, String> {
        // Example: "bids=%5B%22a%22%5D&t=1" decodes to {bids=["a"], t=1}. A repeated key keeps its
        // last value, and URLDecoder turns "+" into a space.
        val paramMap: MutableMap<String, String> = HashMap()
        // 切割得到键值对
        val paramParts = paramsString.split("&")
        for (paramKeyValue in paramParts) {
            // 根据等号切割 左边是参数名 右边是参数值
            val paramKeyValueStr = paramKeyValue.split("=")
            // Pieces without exactly one "=" are skipped, such as "flag" or "a=b=c".
            if (paramKeyValueStr.size == 2) {
                try {
                    val key = URLDecoder.decode(paramKeyValueStr[0], "utf-8")
                    val value = URLDecoder.decode(paramKeyValueStr[1], "utf-8")
                    paramMap[key] = value
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
        return paramMap
    }

    /**
     * Builds a POST to the cached host's quit path, with the current family id as the JSON body
     * and the token sent both as a Bearer Authorization header and as accessToken.
     */
    private fun getQuitFamilyRequest(): Request {
        val request = HomeQuitFamilyRequest()
        request.setId(HomeDataCenter.getCurrentFamilyId())
        val url = HttpCache.getInstance().host + "/api/resource/home/member/quit"
        val mediaType = MediaType.parse("application/json;charset=UTF-8")
        val body = RequestBody.create(mediaType, gson.toJson(request))
        return Request.Builder()
            .url(url)
            .apply {
                header("Authorization", "Bearer ${HttpCache.getInstance().token}")
                header("userType", HttpCache.getInstance().userType)
                header("accessToken", HttpCache.getInstance().token)
            }
            .post(body)
            .build()
    }
    /**
     * 是否是JsonObject
     */
    private fun isJsonObject(content: String): Boolean {
        return try {
            // Only the first and last characters are checked, so leading whitespace such as " {}"
            // returns false.
            content.startsWith("{") && content.endsWith("}")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否是JsonArray
     */
    private fun isJsonArray(content: String): Boolean {
        return try {
            // The same edge check as for objects: " [1]" returns false, so such a body is not
            // wrapped.
            content.startsWith("[") && content.endsWith("]")
        } catch (e: Exception) {
            false
        }
    }

    private fun request(chain: Interceptor.Chain, originalRequest: Request): Response {
        return chain.proceed(originalRequest)
    }

    /**
     * Rewrites requests by URL before sending. An exception while rewriting makes the catch send
     * the original request unchanged; an IOException from proceeding goes to the caller.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            var method = request.method()
            val body = request.body()
            val httpUrl = request.url()
            val url = httpUrl.url().toString()
            var newBody: RequestBody? = null

            // Branches are tested in order and the first match wins; a matching branch with a
            // false body condition falls through to the later branches.
            when {
                // The body is left alone, and only the shared header rewrite below applies.
                url.endsWith("/api/device/delete") -> {
                    // 仅替换请求头,不改动请求体
                }
                url.contains("v3/unifiedmsg/list?") -> {
                    // Any method becomes POST with a "{}" body; the query string stays in the URL.
                    method = "POST"
                    newBody = RequestBody.create(MediaType.parse("application/json"), "{}")
                }
                ((url.contains("v3/sweeprobot/v3/rule/map")
                        || url.contains("sweeprobot/v3/rule/clean/list?deviceSerial="))
                        && body != null) -> {
                    val content = getContent(body)
                    // Only an empty body is replaced, keeping its content type. A non-empty body
                    // leaves newBody null, so the original is sent.
                    if (content.isEmpty() || content.length == 0) {
                        // 上传的内容是空,改为上传{}
                        newBody = RequestBody.create(body.contentType(), "{}")
                    }
                }
                url.contains("iot-feature/product/configs") && body != null -> {
                    val content = getContent(body)
                    // 判断原body是否为Json数组,改为数组{"paramList": []}
                    if (content.isNotEmpty() && isJsonArray(content)) {
                        // Example: a body of [{"k":1}] becomes {"paramList":[{"k":1}]}.
                        val bodyNew = "{\"paramList\":${content}}"
                        newBody = RequestBody.create(body.contentType(), bodyNew)
                    }
                }
                url.contains("v3/iot-feature/product/config?") -> {
                    // A fresh builder drops the original headers and body, and OkHttp's default
                    // method is GET. The request proceeds at once and skips the header rewrite
                    // below.
                    val builder: Request.Builder = Request.Builder().url(url)
                    builder.addHeader("accessToken", HttpCache.getInstance().token)
                    builder.addHeader("Content-Type", "application/json")
                    val language =
                        com.ys7.saas.common.core.util.LanguageUtilOblatix.getCurrentLanguage()
                    // header() replaces any existing value, while addHeader() above appends.
                    builder.header("language", language)
                    return chain.proceed(builder.url(url).build())
                }
                url.endsWith("miniprogram/getAccessToken") -> {
                    // 本地组装应答:每个bid对应空值
                    val paramContent = getContent(body!!)
                    val params = getParameterMap(paramContent)
                    val bidString = params["bids"]
                    val bidList: List<String> = gson.fromJson(
                        bidString,
                        object : TypeToken<List<String>>() {}.type
                    )
                    val wrapper = DataWrapper<Map<String, String>>()
                    val data: MutableMap<String, String> = HashMap()
                    for (bid in bidList) {
                        data[bid] = ""
                    }
                    wrapper.data = data
                    val meta = DataWrapper.Meta()
                    meta.message = ""
                    meta.code = 200
                    wrapper.meta = meta
                    val json: String = gson.toJson(wrapper)
                    // The response is built locally, so chain.proceed is never called for this
                    // URL.
                    return getHttpSuccessResponse(request, json)
                }

            }
///////////////////////替换请求头/////////////////////////
            val builder = request.newBuilder()
            val map = DeviceNetRepository.getHeaderMap()
            for ((key, value) in map) {
                Log.i(TAG, "header:$key-$value")
                // addHeader appends, so a header the request already carries ends up with two
                // values.
                builder.addHeader(key, value)
            }
            // Every existing accessToken header is removed before the cached token is added,
            // leaving exactly one.
            builder.removeHeader("accessToken")
                .addHeader("accessToken", HttpCache.getInstance().token)
                .addHeader("eibLine", "saas")
            // With no replacement body the original body is kept under the possibly changed
            // method.
            if (newBody == null) {
                builder.method(method, body)
            } else {
                builder.method(method, newBody)
            }
            request = builder
                .url(url)
                .build()
            return request(chain, originalRequest = request)
        } catch (e: IOException) {
            // Network errors are rethrown, so they reach the caller instead of triggering a second
            // attempt.
            throw e
        } catch (e: Exception) {
            // chain.request() is the untouched original, so a failed rewrite sends it exactly
            // once.
            return chain.proceed(chain.request())
        }
    }

}
