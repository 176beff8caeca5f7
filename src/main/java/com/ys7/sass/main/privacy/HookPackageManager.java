/*
 * Replaces the process-wide package manager binder held by ActivityThread with a proxy that caches
 * three groups of queries: package info, installed packages and installed applications. For each
 * group the proxy builds a key from the method name and arguments. It returns a PrivacyMethod
 * cache hit when one exists. Otherwise it calls the original binder and stores the result under
 * that key. Every other method goes straight to the original. Only the static field changes, so a
 * reference read from it earlier still points at the original binder.
 */
package com.ys7.sass.main.privacy;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

public class HookPackageManager {
    private static final String TAG = "HookPackageManager";

    // 这里是需要监管的特权方法
    private static final List<String> packageInfoMethods = Arrays.asList("getPackageInfo", "getPackageInfoAsUser");
    private static final List<String> installedPackagesMethods = Arrays.asList("getInstalledPackages", "getInstalledPackagesAsUser");
    private static final List<String> installedApplicationsMethods = Arrays.asList("getInstalledApplications", "getInstalledApplicationsAsUser");

    public static void hookPackageManager() {
        try {
            Field sPackageManagerField = Class.forName("android.app.ActivityThread").getDeclaredField("sPackageManager");
            sPackageManagerField.setAccessible(true);
            // The original is kept in a final local so the handler can forward to it; the field is
            // read with a null owner because it is static.
            final Object oldSPackageManager = sPackageManagerField.get(null);
            Class iPackageManager = Class.forName("android.content.pm.IPackageManager");

            sPackageManagerField.set(null, Proxy.newProxyInstance(ClassLoader.getSystemClassLoader(), new Class[]{iPackageManager}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    String methodName = method.getName();

                    if (packageInfoMethods.contains(methodName)) {
                        Log.i(TAG, "method call : " + method);
                        // 有缓存，就先用缓存
                        String key = buildCacheKey(methodName, args);
                        // Package info lookups pass a fixed package name to the cache along with
                        // the key; a null result counts as a miss.
                        PackageInfo packageInfo = PrivacyMethod.getCachePackageInfo(key, "com.ys7.electric.scooter");
                        if (packageInfo != null) {
                            return packageInfo;
                        } else {
                            // On a miss the real binder answers and its result is cached under the
                            // key, so a later call with equal arguments is served from the cache.
                            Object data = method.invoke(oldSPackageManager, args);
                            PrivacyMethod.putCache(key, data);
                            return data;
                        }
                    } else if (installedPackagesMethods.contains(methodName)) {
                        Log.i(TAG, "method call : " + method);
                        String key = buildCacheKey(methodName, args);
                        List<PackageInfo> packageInfos = PrivacyMethod.getCacheInstalledPackages(key);
                        if (packageInfos != null) {
                            return packageInfos;
                        } else {
                            Object data = method.invoke(oldSPackageManager, args);
                            PrivacyMethod.putCache(key, data);
                            return data;
                        }
                    } else if (installedApplicationsMethods.contains(methodName)) {
                        Log.i(TAG, "method call : " + method);
                        String key = buildCacheKey(methodName, args);
                        List<ApplicationInfo> applicationInfos = PrivacyMethod.getCacheInstalledApplications(key);
                        if (applicationInfos != null) {
                            return applicationInfos;
                        } else {
                            Object data = method.invoke(oldSPackageManager, args);
                            PrivacyMethod.putCache(key, data);
                            return data;
                        }
                    }

                    // Methods outside the three lists are forwarded untouched, with no logging or
                    // caching.
                    return method.invoke(oldSPackageManager, args);
                }
            }));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成方法调用参数缓存key
     *
     * @param methodName 方法名
     * @param args       方法参数
     * @return String
     */
    private static String buildCacheKey(String methodName, Object[] args) {
        // The key is the method name, a dash, then Arrays.toString of the arguments. For example,
        // getPackageInfo with ("a.b", 0, 0) gives getPackageInfo-[a.b, 0, 0], and null arguments
        // give getPackageInfo- with nothing after the dash. An argument whose toString differs per
        // instance produces a new key on every call.
        StringBuilder key = new StringBuilder();
        String param = args != null ? Arrays.toString(args) : "";
        key.append(methodName).append("-").append(param);
        return key.toString();
    }
}
