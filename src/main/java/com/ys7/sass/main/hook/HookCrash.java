/*
 * AspectJ aspect that wraps Handler message dispatch, BroadcastReceiver.onReceive, System.load and
 * several third-party library methods, so an exception thrown inside them is printed instead of
 * crashing the app. A static initializer creates the single instance that getInstance hands to the
 * AspectJ runtime. Each advice runs the original method through proceed. On failure it prints the
 * stack trace and returns a fallback value (false, an empty app id, or nothing), except that
 * Handler dispatch rethrows when the SDK reports debug mode.
 */
package com.ys7.sass.main.hook;

import com.ys7.saas.common.core.application.YsCoreSDK;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class HookCrash {
    private static final String TAG = "HookCrash";

    public HookCrash() {
    }

    /**
     * Set once by the static initializer; it stays null if construction failed, which isInstalled
     * reports.
     */
    public static HookCrash instance = null;


    public static HookCrash getInstance() {
        if (instance == null) {
            // Carries the construction failure as the cause, so a woven call site shows why the
            // aspect is missing.
            throw new NoAspectBoundException("com.ys7.sass.main.hook.HookCrash",
                    initError);
        }
        return instance;
    }

    public static boolean isInstalled() {
        return instance != null;
    }

    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }


    private static void createInstance() {
        instance = new HookCrash();
    }

    /**
     * hook handler，debug 模式下继续抛出异常
     */
    @Around(value = "execution(void android.os.Handler.dispatchMessage(..))")
    public void aroundDispatchMessage(final ProceedingJoinPoint point) throws Throwable {
        try {
            point.proceed();
        } catch (Throwable throwable) {
            // In release builds the exception stops here and the message loop keeps running; in
            // debug it is rethrown so crashes stay visible.
            throwable.printStackTrace();
            if (YsCoreSDK.getInstance().isDebug()) {
                throw throwable;
            }
        }
    }

    /**
     * 广播处理在 onReceive 调用内执行，系统在其返回时结束该广播
     */
    @Around(value = "execution(void android.content.BroadcastReceiver.onReceive(..))")
    public void aroundOnReceive(final ProceedingJoinPoint point) {
        // onReceive runs inline on every API level, so result data, abort and goAsync still reach
        // the pending broadcast. Exceptions are printed and swallowed.
        try {
            point.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 华为PUSH Handler
     */
    @Around(value = "execution(boolean com.huawei.hms.common.internal.HuaweiApiManager.handleMessage(..))")
    public boolean aroundHandleMessage(ProceedingJoinPoint thisJoinPoint) {
        try {
            // If proceed returned null, unboxing throws NullPointerException inside the try, which
            // also ends in false.
            return (Boolean) thisJoinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Around(value = "execution(java.lang.String com.huawei.hms.utils.Util.getAppId(..))")
    public Object aroundGetAppId(ProceedingJoinPoint thisJoinPoint) {
        try {
            return thisJoinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }


    @Around(value = "execution(boolean com.videogo.util.Utils.isIp(..))")
    public boolean aroundIsIp(ProceedingJoinPoint thisJoinPoint) {
        try {
            // Same handling as aroundHandleMessage: any failure, including unboxing a null result,
            // yields false.
            return (boolean) thisJoinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Around(value = "execution(void com.reactnativecommunity.netinfo.NetworkCallbackConnectivityReceiver.updateAndSend())")
    public void aroundUpdateAndSend(ProceedingJoinPoint thisJoinPoint) throws Throwable {
        try {
            thisJoinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Around(value = "execution(void java.lang.System.load(..))")
    public void aroundSystemLoad(ProceedingJoinPoint thisJoinPoint) {
        try {
            // A failed native library load is printed and the call returns normally, so no
            // exception reaches the caller.
            thisJoinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Around(value = "execution(void okhttp3.internal.Util.closeQuietly(..))")
    public void aroundCloseQuietly(ProceedingJoinPoint thisJoinPoint) {
        try {
            thisJoinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
