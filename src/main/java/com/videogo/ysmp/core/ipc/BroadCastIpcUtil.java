/*
 * Relays requests and responses between the app's Ysmp process and its other process through
 * broadcasts limited to the app's own package. init must run in each process before any send: it
 * registers a RequestReceiver outside the Ysmp process and a ResponseReceiver inside it.
 * sendIpcRequest broadcasts an action name with an optional Bundle and queues a Request. The other
 * side passes the request to TokenIpc.handle, whose callback broadcasts a response tagged with the
 * same action. onResponse then matches queued Requests by that action string. Pending Requests
 * live in one static list per process.
 */
package com.videogo.ysmp.core.ipc;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.ipc.handler.TokenIpc;
import com.videogo.ysmp.util.CompatUtil;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadCastIpcUtil {
    public static final String KEY_ACTION = "action";
    public static final String KEY_DATA = "params";
    public static final String KEY_RESULT_OK = "result_ok";
    /**
     * Requests in this process that are waiting for a response; one-shot entries leave on their
     * first matching response, sticky ones stay until unregisterIpcRequestListener.
     */
    private static LinkedList<Request> requests = new LinkedList<>();

    public static class Request {
        String action;
        /**
         * When true the Request stays queued after matching responses, and its callback fires for
         * each one.
         */
        boolean sticky;
        Callback callback;

        Request(String action, boolean sticky,
                       Callback callback) {
            this.action = action;
            this.sticky = sticky;
            this.callback = callback;
        }
    }

    @NotNull
    private static String getRequestAction() {
        // Built from the package name and this class name, so both processes of one app compute
        // the same string; the request and response actions differ only in their suffix.
        return YsmpConfig.getInstance().getApplication().getPackageName() + ":" + BroadCastIpcUtil.class.getName() + ":request";
    }
    @NotNull
    private static String getResponseAction() {
        return YsmpConfig.getInstance().getApplication().getPackageName() + ":" + BroadCastIpcUtil.class.getName() + ":response";
    }

    public interface Callback {
        void onResponse(boolean ok, Bundle data);
    }

    public static void init() {
        Application app = YsmpConfig.getInstance().getApplication();
        // The main process answers requests, the Ysmp process listens for the responses
        if (!Ysmp.isYsmpProcess(app)) {
            IntentFilter intentFilter = new IntentFilter(getRequestAction());
            CompatUtil.registerNotExportedReceiver(app, new RequestReceiver(), intentFilter);
        } else {
            IntentFilter intentFilter = new IntentFilter(getResponseAction());
            CompatUtil.registerNotExportedReceiver(app, new ResponseReceiver(), intentFilter);
        }
    }

    /**
     * Every incoming request goes to TokenIpc.handle whatever its action; the callback handed to
     * it sends the response back under the same action, so the requester's onResponse can match
     * it.
     */
    static void onRequest(String action, @Nullable Bundle data) {
        TokenIpc.handle(action, data, (ok, customData) -> sendIpcResponse(ok, action, customData));
    }

    static void onResponse(boolean ok, String action, Bundle data) {
        // Iterates over a copy, so removing one-shot entries, or callbacks that add or remove
        // requests, cannot break the loop with a ConcurrentModificationException.
        for (Request request : new LinkedList<>(requests)) {
            // A response reaches every queued Request with this action, so two pending one-shot
            // requests for one action are both completed by a single response.
            if (request.action.equals(action)) {
                if (!request.sticky) {
                    requests.remove(request);
                }
                // A callback that throws is reported to ExceptionHandler and does not stop later
                // matching callbacks.
                try {
                    request.callback.onResponse(ok, data);
                } catch (Exception ex) {
                    ExceptionHandler.handleException(ex);
                }
            }
        }
    }

    public static void sendIpcRequest(String action, Bundle data) {
        sendIpcRequest(action, data, null);
    }

    /**
     * Sends the request the same way as sendIpcRequest, but the returned Request stays queued
     * across responses until it is passed to unregisterIpcRequestListener.
     */
    public static Request registerStickyIpcRequestListener(String action, Bundle data, Callback callback) {
        Intent intent = new Intent(getRequestAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, data);
        intent.setPackage(YsmpConfig.getInstance().getApplication().getPackageName());
        YsmpConfig.getInstance().getApplication().sendBroadcast(intent);
        Request request = new Request(action, true, callback);
        requests.add(request);
        return request;
    }

    public static void sendIpcRequest(String action) {
        sendIpcRequest(action, (Bundle) null);
    }

    private static void sendIpcResponse(boolean ok, String action, Bundle data) {
        Intent intent = new Intent(getResponseAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, data);
        // The result flag travels apart from the data Bundle, which may be null.
        intent.putExtra(KEY_RESULT_OK, ok);
        intent.setPackage(YsmpConfig.getInstance().getApplication().getPackageName());
        YsmpConfig.getInstance().getApplication().sendBroadcast(intent);
    }

    public static void sendIpcRequest(String action, Callback callback) {
        sendIpcRequest(action, null, callback);
    }

    public static void unregisterIpcRequestListener(Request request) {
        requests.remove(request);
    }

    public static void sendIpcRequest(String action, Bundle data, Callback callback) {
        Intent intent = new Intent(getRequestAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, data);
        intent.setPackage(YsmpConfig.getInstance().getApplication().getPackageName());
        YsmpConfig.getInstance().getApplication().sendBroadcast(intent);
        // The Request is queued only in the sending process, after the broadcast has gone out.
        requests.add(new Request(action, false, callback));
    }
}
