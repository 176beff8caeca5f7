/*
 * Wraps every OnClickListener.onClick execution and runs it only if FILTER_TIME milliseconds have
 * passed since the last click that was let through. The timestamp is static, so one time window is
 * shared by all views.
 */
package com.ys7.saas.common.core.aop;

import android.util.Log;

import com.ys7.saas.common.core.util.CrashHandler;
import com.ys7.saas.common.core.util.LG;
import com.ys7.sdk.devops.log.YLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class SingleClickAspect {

    private static final Long FILTER_TIME = 300L;
    private static Long sLastClick = 0L;

    // 过滤 FILTER_TIME 毫秒内的重复点击
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void singleClickHook(ProceedingJoinPoint point) throws Throwable {
        // Only clicks that run move sLastClick. For clicks at 1000, 1200 and 1350 ms, the first
        // runs, the second is dropped (200 < 300) and the third runs (350). Math.abs lets a click
        // through if the clock jumps back by 300 ms or more.
        if (Math.abs(System.currentTimeMillis() - sLastClick) >= FILTER_TIME) {
            sLastClick = System.currentTimeMillis();
            try {
                point.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                YLog.error("CRASH", "SingleClickAspect", Log.getStackTraceString(throwable));
                CrashHandler.getInstance().onException(throwable);
            }
        } else {
            LG.d("====double click====");
        }
    }

    public static SingleClickAspect aspectOf() {
        return new SingleClickAspect();
    }
}
