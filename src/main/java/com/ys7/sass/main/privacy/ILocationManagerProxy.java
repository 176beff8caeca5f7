/*
 * Forwards ILocationManager calls to the wrapped binder; for requestLocationUpdates it first logs
 * which caller made the request.
 */
package com.ys7.sass.main.privacy;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ILocationManagerProxy implements InvocationHandler {
    private Object target;

    public ILocationManagerProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (TextUtils.equals("requestLocationUpdates", method.getName())) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // With fewer than three frames, the request returns null and is not forwarded to the
            // real service.
            if (stackTrace == null || stackTrace.length < 3) {
                return null;
            }
            boolean flag = false;
            // Walks the stack outward from the current frame. Once a LocationManager frame has
            // been seen, the first frame from any other class is the code that called
            // LocationManager, and only that frame is logged before the loop stops.
            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement s = stackTrace[i];
                if (TextUtils.equals(s.getClassName(), "android.location.LocationManager")) {
                    flag = true;
                } else if (flag && !TextUtils.equals(s.getClassName(), "android.location.LocationManager")) {
                    String invoker = s.getClassName() + "." + s.getMethodName();
                    Log.d("LocationTest", "invoker is " + invoker + "(" + args + ")");
                    break;
                }
            }
        }
        return method.invoke(target, args);
    }
}
