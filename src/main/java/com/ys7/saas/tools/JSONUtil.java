/*
 * Wraps one shared Gson instance, created when the class loads, for converting between JSON text,
 * maps, lists and typed objects. Two helpers produce org.json JSONObjects: one from a query
 * string, one from a Map by way of Gson's JSON text. formatJson is a separate pretty-printer that
 * works character by character without parsing. Gson syntax errors are not caught, so malformed
 * input throws from fromJson and fromJsonToMap.
 */
package com.ys7.saas.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    private static Gson gson = null;

    private JSONUtil() {
    }

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }
    /**
     * query string like this: xxx=yyy&sss=ttt
     */
    public static JSONObject queryStringToJson(String queryString,String delimiter) {
        JSONObject json = new JSONObject();
        try {
            // delimiter is a regular expression, so "|" or "." needs escaping. The key is the text
            // before the first "=", and the value is everything after it, so "a=1&b=x=y" gives
            // a:"1" and b:"x=y". A piece with no "=" throws inside the loop, and the object built
            // so far is returned; a null queryString returns an empty object.
            String[] splitParams = queryString.split(delimiter);
            for (int i = 0; i < splitParams.length; i++) {
                String[] tempData = splitParams[i].split("=");
                String key = tempData[0];
                String value = splitParams[i].substring(key.length()+1);
                json.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static Map<?, ?> fromJsonToMap(String jsonString) {
        Map<?, ?> map = null;
        if (gson != null) {
            Type type = new TypeToken<Map<?, ?>>() {
            }.getType();
            // With a wildcard map type, Gson builds nested maps and lists, and JSON numbers come
            // back as Double, so 1 reads as 1.0.
            map = gson.fromJson(jsonString, type);
        }
        return map;
    }

    public static String toJson(Object obj) {
        String jsonString = null;
        if (gson != null) {
            jsonString = gson.toJson(obj);
        }
        return jsonString;
    }

    public static <T> List<T> fromJson(String jsonString,TypeToken<List<T>> typeToken) {
        List<T> list=null;
        if (gson != null) {
            // The TypeToken must be an anonymous subclass such as new TypeToken<List<Foo>>(){} for
            // the element type to survive erasure.
            list=gson.fromJson(jsonString,typeToken.getType());
        }
        return list;
    }

    public static <T>T fromJson(String jsonString, Type type) {
        T obj = null;
        if (gson != null) {
            obj = gson.fromJson(jsonString, type);
        }
        return obj;
    }

    public static JSONObject mapToJsonObject(Map<?, ?> map) {
        JSONObject jsonObject = null;
        if (gson != null) {
            Type type = new TypeToken<Map<?, ?>>() {
            }.getType();
            // The map is serialised by Gson and re-parsed by org.json; a JSONException prints the
            // trace and leaves the result null.
            String jsonString = gson.toJson(map, type);
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        T obj = null;
        if (gson != null) {
            obj = gson.fromJson(json, clazz);
        }
        return obj;
    }

    /**
     * 获得Gson对象，单例模式
     */
    public static Gson getGson() {
        // The static initializer already assigns gson at class load, so this normally just returns
        // it.
        if (gson == null) {
            synchronized (JSONUtil.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    /**
     * 将json 字符串转换成特定json格式
     */
    public static String formatJson(String jsonStr) {
        StringBuffer jsonForMatStr = new StringBuffer();
        int level = 0;
        // "{" and "[" end their line and raise the level, "," ends its line, and each new line is
        // indented one tab per level. "]" or "}" starts a new line one level shallower. Tracing
        // {"a":[1,2]} gives {\n\t"a":[\n\t\t1,\n\t\t2\n\t]\n}.
        for (int index = 0; index < jsonStr.length(); index++)//将字符串中的字符逐个按行输出
        {
            //获取jsonStr中的每个字符
            char c = jsonStr.charAt(index);

            //level大于0并且jsonForMatStr中的最后一个字符为\n,jsonForMatStr加入\t
            if (level > 0 && '\n' == jsonForMatStr.charAt(jsonForMatStr.length() - 1)) {
                jsonForMatStr.append(indent(level));
            }

            //遇到"{"和"["要增加缩进和换行，遇到"}"和"]"要减少缩进，以对应，遇到","要换行
            switch (c) {
                case '{':
                case '[':
                    jsonForMatStr.append(c + "\n");
                    level++;
                    break;
                case ',':
                    jsonForMatStr.append(c + "\n");
                    break;
                case '}':
                case ']':
                    jsonForMatStr.append("\n");
                    level--;
                    jsonForMatStr.append(indent(level));
                    jsonForMatStr.append(c);
                    break;
                default:
                    jsonForMatStr.append(c);
                    break;
            }
        }

        return jsonForMatStr.toString();

    }

    private static String indent(int number) {
        StringBuffer result = new StringBuffer();
        // A zero or negative level gives an empty string.
        for (int i = 0; i < number; i++) {
            result.append("\t");
        }
        return result.toString();
    }
}
