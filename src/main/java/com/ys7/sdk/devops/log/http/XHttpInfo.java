/*
 * Holds one captured HTTP exchange and converts it between JSON and display text. parse reads a
 * stored JSON string leniently through HttpLogItem's shared gson. getFormatContent and
 * getSimpleContent build the multi-line and one-line views that HttpLogItem shows. toJson writes
 * the object back with this instance registered as its own serializer, so serialize decides the
 * output fields and can embed a JSON-looking string response as nested JSON; pretty printing
 * follows HttpLogManager's stored switch.
 */
package com.ys7.sdk.devops.log.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;

import java.io.Serializable;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

@Keep
public class XHttpInfo implements JsonSerializer<XHttpInfo>, Serializable {
    public XRequestInfo request;
    public XResponseInfo response;
    /**
     * Declared as Object, so Gson fills it with whatever shape the stored JSON has, such as a map,
     * list, string or number; that is why the formatting methods test for Map.
     */
    public Object responseObject;
    public String requestContentIgnoreReason;
    public String responseContentIgnoreReason;
    public String error;
    public long tookMs;
    public long collectTime;
    public boolean isMock = false;

    /**
     * Only the first and last characters are checked, so " {}" with a leading space is false,
     * while "{text}" counts as JSON even though it may not parse.
     */
    private boolean isJson(String src) {
        if (src == null) {
            return false;
        }
        if (src.startsWith("{") && src.endsWith("}")) {
            return true;
        }
        return (src.startsWith("[") && src.endsWith("]"));
    }

    /**
     * Malformed input throws out of here; HttpLogItem's constructor catches it and keeps httpInfo
     * null.
     */
    public static XHttpInfo parse(String content){
        JsonReader reader = new JsonReader(new StringReader(content));
        // 宽松模式，容忍不规范的 JSON
        reader.setLenient(true);
        JsonElement element = JsonParser.parseReader(reader);
        return HttpLogItem.gson.fromJson(element, XHttpInfo.class);
    }


    String formattedBody(Object obj) {
        if (null == obj) return "null";
        else if (obj instanceof Map){
            return HttpLogItem.gson.toJson(obj);
        }
        return String.valueOf(obj);
    }

    /**
     * Needs request to be non-null, and response too unless error is set. When error is set, its
     * message replaces the whole response section.
     */
    public StringBuilder getFormatContent() {
        StringBuilder sb = new StringBuilder();
        if (this.isMock) {
            sb.append("这是MOCK HTTP数据");
            sb.append(System.lineSeparator());
        }
        sb.append("Request");
        sb.append("-->");
        sb.append(System.lineSeparator());
        sb.append(request.method);
        sb.append(" ");
        sb.append(request.url);
        sb.append(System.lineSeparator());

        if (request.headers != null) {
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                sb.append(entry.getKey());
                sb.append(":");
                sb.append(entry.getValue());
                sb.append(System.lineSeparator());
            }
        }

        if (TextUtils.isEmpty(requestContentIgnoreReason)) {
            if (!TextUtils.isEmpty(request.body)) {
                sb.append("requestObject:");
                sb.append(System.lineSeparator());
                // request.body is a String, so formattedBody prints it as it is, with no JSON
                // reformatting.
                sb.append(formattedBody(request.body.toString()));
                sb.append(System.lineSeparator());
            }
        } else {
            sb.append("请求内容被隐藏 原因：");
            sb.append(requestContentIgnoreReason);
            sb.append(System.lineSeparator());
        }
        sb.append("<--");
        sb.append(System.lineSeparator());

        sb.append("Response");
        sb.append(" ");
        sb.append(tookMs);
        sb.append("ms");
        sb.append("-->");
        sb.append(System.lineSeparator());

        if (TextUtils.isEmpty(error)) {
            if (response.headers != null) {
                for (Map.Entry<String, String> entry : response.headers.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append(":");
                    sb.append(entry.getValue());
                    sb.append(System.lineSeparator());
                }
            }

            if (TextUtils.isEmpty(responseContentIgnoreReason)) {
                sb.append("responseCode:");
                sb.append(response.code);
                sb.append(System.lineSeparator());
                // The HTTP message is printed only for status codes other than 200.
                if (response.code != 200) {
                    sb.append("httpMessage:");
                    sb.append(System.lineSeparator());
                    sb.append("\n");
                    sb.append(response.httpMessage);
                    sb.append(System.lineSeparator());
                }

                if (!Objects.equals(responseObject, null)) {
                    sb.append("responseObject:");
                    sb.append(System.lineSeparator());
                    sb.append("\n");
                    sb.append(formattedBody(responseObject));
                    sb.append(System.lineSeparator());
                }
            } else {
                sb.append("内容被隐藏 原因：");
                sb.append(responseContentIgnoreReason);
                sb.append(System.lineSeparator());
            }
        } else {
            sb.append("请求异常 原因：");
            sb.append(error);
            sb.append(System.lineSeparator());
        }

        sb.append("<--");
        sb.append(System.lineSeparator());
        return sb;
    }

    public StringBuilder getSimpleContent() {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method);
        sb.append("-");
        sb.append(request.url);
        sb.append("\n");
        // A null responseObject prints as the text "null".
        sb.append(formattedBody(responseObject));

        if (request.body != null) {
            sb.append("(");
            sb.append(request.body.toString());
            sb.append(")");
        }
        if (!TextUtils.isEmpty(requestContentIgnoreReason)) {
            sb.append("(");
            sb.append(requestContentIgnoreReason);
            sb.append(")");
        }
        sb.append("->");
        if (!TextUtils.isEmpty(responseContentIgnoreReason)) {
            sb.append(responseContentIgnoreReason);
        }
        return sb;
    }

    /**
     * The GsonBuilder is rebuilt on every call. Nested request and response objects still go
     * through Gson's default handling, and the request body goes through its field adapter.
     */
    public String toJson() {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(XHttpInfo.class, this);
        if (HttpLogManager.getInstance().isPrettyPrintingEnabled()){
            gsonBuilder.setPrettyPrinting();
        }
        return gsonBuilder.create().toJson(this);
    }

    @Override
    public JsonElement serialize(XHttpInfo src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject root = new JsonObject();
        root.add("url", context.serialize(request.url));

        if (responseObject == null) {
            root.add("responseObject", JsonNull.INSTANCE);
        } else {
            // A string that looks like JSON is parsed leniently and added as a tree, so it appears
            // as nested JSON rather than an escaped string. Text that fails to parse throws out of
            // toJson.
            if ((responseObject instanceof String) && isJson(responseObject.toString())) {
                JsonReader reader = new JsonReader(new StringReader(responseObject.toString()));
                reader.setLenient(true);
                root.add("responseObject", JsonParser.parseReader(reader));
            } else {
                root.add("responseObject", context.serialize(responseObject));
            }
        }

        root.add("request", context.serialize(request));
        root.add("response", context.serialize(response));

        root.add("requestContentIgnoreReason", context.serialize(requestContentIgnoreReason));
        root.add("error", context.serialize(error));

        root.add("requestContentIgnoreReason", context.serialize(requestContentIgnoreReason));
        root.add("responseContentIgnoreReason", context.serialize(responseContentIgnoreReason));

        root.add("tookMs", context.serialize(tookMs));
        root.add("collectTime", context.serialize(collectTime));
        root.add("isMock", context.serialize(isMock));
        return root;
    }
}
