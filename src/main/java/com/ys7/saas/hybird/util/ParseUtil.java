/*
 * Two parsing helpers that print and swallow their exceptions and return default values instead.
 */
package com.ys7.saas.hybird.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class ParseUtil {

    /**
     * Returns a two-element array {key, value}. Both stay null for invalid JSON or an empty
     * object. The value stays null if getString fails after the key was already stored.
     */
    public static String[] parseFirstEntry(String jsonStr) {
        String[] strArray = new String[2];
        try {
            JSONObject object = new JSONObject(jsonStr);
            Iterator<String> keys = object.keys();
            if (keys.hasNext()) {
                String key = keys.next();
                strArray[0] = key;
                strArray[1] = object.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strArray;
    }


    /**
     * Returns "" when the URL lacks reload or is null. For a?reload=1 it splits on = and yields 1.
     * For a?x=2&reload=true it splits on ? and & and yields true. If several parts start with
     * reload, the last one wins.
     */
    public static String parseReloadParam(String url) {

        String reloadstr = "";

        try {
            if (!url.contains("reload")) {
                return reloadstr;
            }

            if (!url.contains("&")) {
                String[] split1 = url.split("\\=");
                reloadstr = split1[1];
            } else {
                String[] split1 = url.split("[?&]");
                for (int i = 0; i < split1.length; i++) {
                    if (split1[i].startsWith("reload")) {
                        reloadstr = split1[i].split("\\=")[1];
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reloadstr;
    }
}
