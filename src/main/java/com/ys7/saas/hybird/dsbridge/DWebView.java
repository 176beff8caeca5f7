/*
 * Pages reach the app through the single "_dsbridge" interface, whose call method splits
 * "ns.method", finds the registered object and its annotated method by reflection, and answers
 * with a {"code","data"} JSON string. An asynchronous method gets a Completion that later runs the
 * page's callback function by script. callHandler goes the other way, building a message for
 * window._handleMessageFromNative. All scripts pass through evaluate, which moves them to the main
 * thread.
 */
package com.ys7.saas.hybird.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with the two-way JS bridge the pages use. A page calls _dsbridge.call("ns.method",
 * '{"data":..,"_dscbstub":"cb"}'): the method of the object added under ns runs with the data, and
 * a method that takes a CompletionHandler answers later through window[cb]. callHandler runs a
 * handler the page registered.
 */
public class DWebView extends WebView {

    /**
     * Keyed by namespace, with "" for objects added without one; adding under an existing key
     * replaces the earlier object.
     */
    private final Map<String, Object> namespaces = new HashMap<>();
    /**
     * Incremented before use, so the first message carries id 1.
     */
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // JavaScript must be on for the page to reach _dsbridge at all.
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /**
     * Methods of object marked @JavascriptInterface become callable as "namespace.method", or by
     * name alone when namespace is null.
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null object is ignored rather than stored.
        if (object != null) {
            namespaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * Calls the page's handler named method with args.
     */
    public void callHandler(String method, Object[] args) {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("callbackId", ++callId);
            // The arguments travel as a JSON array string inside data, so the page gets text to
            // parse; args must be non-null, as Arrays.asList rejects a null array.
            message.put("data", new JSONArray(Arrays.asList(args)).toString());
        } catch (JSONException e) {
            // A JSON error is only logged, and the message is still sent as far as it was built.
            e.printStackTrace();
        }
        // The && guard makes the script do nothing on a page that has not set up the handler.
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")");
    }

    private void evaluate(final String script) {
        // evaluateJavascript has to run on the UI thread; calls from other threads are posted to
        // the view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private static String result(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            // Java null becomes JSON null, so result(0, null) gives {"code":0,"data":null}.
            ret.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * The object the page reaches as window._dsbridge.
     */
    class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            // Only the last dot splits: "a.b.c" looks up namespace "a.b" and method "c"; a leading
            // dot, as in ".c", is not split, so the whole name is looked up in the "" namespace.
            int dot = methodName.lastIndexOf('.');
            if (dot > 0) {
                namespace = methodName.substring(0, dot);
                methodName = methodName.substring(dot + 1);
            }
            Object target = namespaces.get(namespace);
            if (target == null) {
                return result(-1, "no namespace " + namespace);
            }
            Object data = null;
            String callback = null;
            // Unreadable arguments are only logged; the call goes on with no data and no callback.
            try {
                JSONObject args = new JSONObject(argStr);
                data = args.opt("data");
                if (data == JSONObject.NULL) {
                    data = null;
                }
                // A missing "_dscbstub" gives null, which makes every later Completion send a
                // no-op.
                callback = args.optString("_dscbstub", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Signatures are tried in order: data plus CompletionHandler, then data alone, then no
            // arguments; the first annotated match wins.
            Method method = find(target.getClass(), methodName, Object.class, CompletionHandler.class);
            try {
                if (method != null) {
                    method.invoke(target, data, new Completion(callback));
                    // The asynchronous form answers at once with null data; the real result
                    // reaches the page later through the Completion.
                    return result(0, null);
                }
                method = find(target.getClass(), methodName, Object.class);
                if (method != null) {
                    return result(0, method.invoke(target, data));
                }
                method = find(target.getClass(), methodName);
                if (method != null) {
                    return result(0, method.invoke(target));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Invoke wraps the target's own exception, so its cause is reported when present.
                return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
            return result(-1, "no method " + methodName);
        }

        private Method find(Class<?> type, String name, Class<?>... params) {
            try {
                Method method = type.getMethod(name, params);
                if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                    return null;
                }
                // The bridge objects are often inner classes that are not public.
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    /**
     * Answers one asynchronous call; the page's callback is dropped after complete or completeWith.
     */
    class Completion implements CompletionHandler<Object> {
        /**
         * Name of the page's global callback function; may be null or empty.
         */
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void completeWith(Object result) {
            send(result, true);
        }

        @Override
        public void setProgressData(Object result) {
            send(result, false);
        }

        private void send(Object value, boolean last) {
            // With no callback name there is nothing to call, so results are dropped.
            if (TextUtils.isEmpty(callback)) {
                return;
            }
            // Uri.encode turns quotes and line breaks in the JSON into percent codes that cannot
            // end the script string; decodeURIComponent undoes this and the page receives only
            // .data. A final answer also deletes window[callback], while progress keeps it for
            // later sends; page errors are swallowed by the try.
            String script = "try{" + callback + "(JSON.parse(decodeURIComponent(\""
                    + Uri.encode(result(0, value)) + "\")).data);"
                    + (last ? "delete window." + callback + ";" : "") + "}catch(e){};";
            evaluate(script);
        }
    }
}
