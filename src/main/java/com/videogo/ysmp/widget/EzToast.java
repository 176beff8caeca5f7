/*
 * Shows a centered toast built from a custom layout, always on the main thread. Through reflection
 * it reads the Toast's private mTN object and replaces that object's mHandler field with a
 * HandlerProxy around the original handler. Each message the proxy dispatches is handed to
 * HookCrash.aroundDispatchMessage wrapped in an AspectJ closure, and the closure calls back into
 * dispatchMessage_aroundBody0, which forwards to the original handler and drops any Exception. If
 * reflection fails, the error is printed and the toast still shows without the proxy.
 */
package com.videogo.ysmp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.videogo.ysmp.R;
import com.ys7.sass.main.hook.HookCrash;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EzToast {

    private static void hookToast(Toast toast) {
        try {
            Field tnFiled = Toast.class.getDeclaredField("mTN");
            tnFiled.setAccessible(true);
            Object tnObj = tnFiled.get(toast);
            Field handlerField = tnObj.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tnObj);
            handlerField.set(tnObj, new HandlerProxy(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finalTime goes straight to Toast.setDuration; from a non-main thread the whole toast is
     * posted to the main looper.
     */
    public static void show(Context context, String content, int finalTime) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast(context, content, finalTime);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast(context, content, finalTime);
                }
            });
        }
    }

    private static void toast(Context context, String content, int duration) {
        Toast toast;
        try {
            toast = new Toast(context);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);

            View v = LayoutInflater.from(context).inflate(R.layout.ysmp_toast_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.custom_toast_text);
            tv.setText(content);
            toast.setView(v);
            // The proxy is installed before show() queues the toast.
            hookToast(toast);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class HandlerProxy extends Handler {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private Handler mHandler;

        static {
            ajc$preClinit();
        }

        public HandlerProxy(Handler handler) {
            // Bound to the current thread's looper; toast() is always reached on the main thread,
            // so this is the main looper.
            super(Looper.myLooper());
            this.mHandler = handler;
        }

        private static final /* synthetic */ void ajc$preClinit() {
            Factory factory = new Factory("EzToast.java", EzToast.HandlerProxy.class);
            // Builds the static descriptor for the dispatchMessage(Message) execution that each
            // dispatch passes along in its join point.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "dispatchMessage", "com.videogo.ysmp.widget.EzToast$HandlerProxy", "android.os.Message", "msg", "", "void"), 59);
        }

        /**
         * Body that the closure runs: any Exception from the wrapped handler's dispatch is
         * dropped.
         */
        static final void dispatchMessage_aroundBody0(HandlerProxy handleProxy, Message msg, JoinPoint joinPoint) {
            try {
                handleProxy.mHandler.dispatchMessage(msg);
            } catch (Exception e) {

            }
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, msg);
                HookCrash hookCrash = HookCrash.getInstance();
                Object[] state = {this, msg, joinPoint};
                // The wrapped handler's dispatch is reached from this method only through the
                // closure given to HookCrash.
                hookCrash.aroundDispatchMessage(new EzToast$HandlerProxy$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // dispatchMessage cannot declare checked throwables, so anything thrown here is
                // rethrown unchanged through sneakyThrow.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Exceptions from the wrapped handler's handleMessage are dropped.
                mHandler.handleMessage(msg);
            } catch (Exception e) {

            }
        }

        // Rethrows any throwable unchanged without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
