/*
 * Gathers one call's details into a MethodMonitorInfo and logs them as JSON through YLog at info
 * level under the tag METHOD. collectBefore must run before collectAfter on the same instance. The
 * first fills in class, method, thread and parameters; the second adds the return data and timing,
 * then prints. Arguments become Gson JsonElements when they can be read as JSON, and string
 * placeholders otherwise, so the log nests them as JSON rather than escaped text. Failures in
 * either step are logged and swallowed, leaving the monitored call unaffected.
 */
package com.ys7.sdk.devops.log.runtime;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.ys7.sdk.devops.log.YLog;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.json.JSONObject;

public class MethodMonitorCollector {
    private final MethodMonitorInfo info = new MethodMonitorInfo();
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private void report() {
        printInfo();
    }

    public void collectBefore(JoinPoint joinPoint) {
        try {
            CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
            Class clazz = codeSignature.getDeclaringType();
            info.clazzName = getClassName(clazz);
            info.simpleClazzName = clazz.getSimpleName();
            info.methodName = codeSignature.getName();
            String[] parameterNames = codeSignature.getParameterNames();
            Object[] parameterValues = joinPoint.getArgs();

            Map<String, Object> finalParams = new HashMap<>();


            for (int i = 0; i < parameterValues.length; i++) {

                Object value = parameterValues[i];

                try {

                    // A non-null value whose toString is "null" is also recorded as the string
                    // "null".
                    if (value == null || "null".equals(value.toString())) {
                        finalParams.put(parameterNames[i], "null");
                    } else if (value instanceof JSONObject) {
                        // Reparsing the JSONObject's text nests it as a real JSON tree rather than
                        // letting Gson reflect over its internal fields.
                        JsonElement element = JsonParser.parseString(value.toString());
                        finalParams.put(parameterNames[i], element);
                    } else if (value instanceof String) {

                        JsonReader reader = new JsonReader(new StringReader((String) value));
                        // The lenient reader accepts unquoted text. The END_DOCUMENT check keeps
                        // the parsed element only if the whole string was one JSON value. Example:
                        // "{\"a\":1}" is stored as an object, while "hello world" leaves a token
                        // after "hello" and is stored as the raw string.
                        reader.setLenient(true);
                        JsonElement element = JsonParser.parseReader(reader);
                        if (reader.peek() == JsonToken.END_DOCUMENT) {
                            finalParams.put(parameterNames[i], element);
                        } else {
                            finalParams.put(parameterNames[i], value);
                        }
                    } else if (value instanceof Activity ||
                            value instanceof Fragment ||
                            value instanceof Service ||
                            value instanceof ContentProvider) {

                        // Android components are recorded only by class name.
                        finalParams.put(parameterNames[i], "特殊类型不做序列化:" + value.getClass().getName());

                    } else {
                        String json = gson.toJson(value);
                        if (json == null) {
                            finalParams.put(parameterNames[i], "null");
                        } else if ("null".equals(json)) {
                            finalParams.put(parameterNames[i], "toJson=null 类名：" + value.getClass().getName());
                        } else {
                            JsonElement element = JsonParser.parseString(json);
                            finalParams.put(parameterNames[i], element);
                        }

                    }

                } catch (Throwable throwable) {
                    // The per-argument catch keeps one unserializable argument from dropping the
                    // others.
                    throwable.printStackTrace();
                    finalParams.put(parameterNames[i], "特殊类型序列化失败:" + value.getClass().getName());
                }
            }

            info.parameters = finalParams;
            info.currentThreadName = Thread.currentThread().getName();

        } catch (Throwable throwable) {
            // Parameters and thread may stay unset here, yet collectAfter still prints whatever
            // was filled.
            YLog.error("METHOD", "MethodMonitorCollector", "collectMethod:" + info.methodName + " e:\r\n" + Log.getStackTraceString(throwable));
        }
    }


    /**
     * Anonymous classes resolve to their enclosing class, walking up repeatedly, so Outer$1$1
     * becomes Outer.
     */
    public static String getClassName(Class clazz){
        if(clazz.isAnonymousClass()){
            return getClassName(clazz.getEnclosingClass());
        }
        return clazz.getName();
    }

    public void collectAfter(JoinPoint joinPoint, Object result, long tookMs) {
        try {
            Signature signature = joinPoint.getSignature();

            boolean hasReturn = false;
            // Constructor signatures are not MethodSignatures, so constructors always log
            // hasReturn false and no result.
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                hasReturn = methodSignature.getReturnType() != void.class;
            }

            info.hasReturn = hasReturn;
            info.tookMs = tookMs;

            if (hasReturn) {
                JsonElement element;
                if (result == null) {
                    element = JsonNull.INSTANCE;
                } else {

                    // The result is serialized with Gson and read back leniently so it is stored
                    // as a JSON tree.
                    JsonReader reader = new JsonReader(new StringReader(gson.toJson(result)));
                    reader.setLenient(true);
                    element = JsonParser.parseReader(reader);
                }

                info.returnResult = element;
            }

            report();

        } catch (Throwable e) {
            YLog.error("METHOD", "MethodMonitorCollector", e);
        }
    }

    private void printInfo() {
        String json = gson.toJson(info);
        YLog.info("METHOD", info.simpleClazzName, json);
    }
}
