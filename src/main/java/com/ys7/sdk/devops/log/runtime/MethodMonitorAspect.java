/*
 * AspectJ around-advice that times constructors and methods marked with MethodMonitor, and every
 * non-synthetic constructor or method inside a class marked with it. Each interception first
 * consults the MethodMonitorManager singleton and simply proceeds when monitoring is off, excluded
 * or not included. Otherwise a fresh MethodMonitorCollector records the arguments before the call
 * and the result and elapsed milliseconds after it.
 */
package com.ys7.sdk.devops.log.runtime;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;

@Aspect
public class MethodMonitorAspect {

    public static MethodMonitorAspect createInstance() {
        return new MethodMonitorAspect();
    }

    /**
     * 构造器相关
     */
    @Pointcut("execution(@com.ys7.sdk.devops.log.runtime.annotations.MethodMonitor *.new(..)) || constructorInsideAnnotatedType()")
    public void constructor() {
    }

    @Pointcut("execution(!synthetic *.new(..)) && withinAnnotatedClass()")
    public void constructorInsideAnnotatedType() {
    }

    /**
     * 方法相关
     */
    @Pointcut("execution(@com.ys7.sdk.devops.log.runtime.annotations.MethodMonitor * *(..)) || methodInsideAnnotatedType()")
    public void method() {
    }

    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    public void methodInsideAnnotatedType() {
    }

    @Pointcut("within(@com.ys7.sdk.devops.log.runtime.annotations.MethodMonitor *)")
    public void withinAnnotatedClass() {
    }

    @Around("method() || constructor()")
    public Object aroundMonitor(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!MethodMonitorManager.getInstance().isEnabled()) {
            return joinPoint.proceed();
        }

        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();
        Class clazz = codeSignature.getDeclaringType();
        // Uses the collector's naming rule, so code in anonymous classes is matched under the
        // enclosing class's name.
        String clazzName = MethodMonitorCollector.getClassName(clazz);
        String methodName = codeSignature.getName();

        Map<String, List<String>> excludes = MethodMonitorManager.getInstance().getExcludes();
        List<String> names = excludes.get(clazzName);
        // An empty method list excludes the whole class; a non-empty list excludes only the named
        // methods.
        if (names != null && (names.isEmpty() || names.contains(methodName))) {
            return joinPoint.proceed();
        }

        Map<String, List<String>> includes = MethodMonitorManager.getInstance().getIncludes();
        names = includes.get(clazzName);
        // An empty includes map lets everything through. Otherwise the class must be listed, and
        // an empty list covers all its methods. Example: with includes {"A":["run"]}, A.run is
        // monitored while A.stop and B.x just proceed.
        if (!includes.isEmpty() && (names == null || !names.isEmpty()) && (names == null || !names.contains(methodName))) {
            return joinPoint.proceed();
        }

        MethodMonitorCollector collector = new MethodMonitorCollector();
        collector.collectBefore(joinPoint);

        long start = System.nanoTime();
        // If the call throws, the exception propagates and collectAfter never runs, so nothing is
        // logged for that call.
        Object result = joinPoint.proceed();
        long end = System.nanoTime();
        // The nanosecond span is truncated to milliseconds, so a call of 0.8 ms reports 0.
        collector.collectAfter(joinPoint, result, TimeUnit.NANOSECONDS.toMillis(end - start));

        return result;
    }
}
