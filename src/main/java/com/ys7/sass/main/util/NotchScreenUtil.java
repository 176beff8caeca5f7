/*
 * Detects whether the screen has a notch, using a vendor-specific probe picked by the ROM type
 * that RomUtils reports. Each private probe returns false when its reflection or lookup fails.
 * hasNotch runs the probes once and caches the answer in a static field, so the Context given on
 * the first call decides the result for the rest of the process.
 */
package com.ys7.sass.main.util;

import android.content.Context;

import com.oblatix.ezpushsdk.utils.RomUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @Description: 判断是否刘海屏
 */
public class NotchScreenUtil {

    /**
     * Null means not yet computed; after the first hasNotch call it holds true or false.
     */
    private static Boolean cachedHasNotch;

    private static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The class and method are looked up by name through reflection. Any exception is
            // printed and leaves the result false.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if (get != null) {
                ret = (Boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static boolean hasOppoNotch(Context context) {
        // The answer is only whether the package manager reports this system feature name.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static boolean hasVivoNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method[] methods = ftFeature.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            // Scans the declared methods for one named isFeatureSupport, ignoring case. It invokes
            // the first match statically with a fixed flag and then stops; if nothing matches, the
            // result stays false.
            for (int i = 0; i < methods.length; i++) {
                Method get = methods[i];
                if (get == null) {
                    continue;
                }
                if (get.getName().equalsIgnoreCase("isFeatureSupport")) {
                    ret = (Boolean) get.invoke(ftFeature, 0x00000020);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static boolean hasMiuiNotch(Context context) {
        int ret = 0;
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getIntMethod = systemProperties.getMethod("getInt", new Class[]{String.class, int.class});
            // Reads the system property ro.miui.notch through SystemProperties.getInt with default
            // 0. Only the value 1 counts as a notch, so a missing property or a reflection failure
            // yields false.
            ret = (Integer) getIntMethod.invoke(systemProperties, new Object[]{new String("ro.miui.notch"), new Integer(0)});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (ret == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否有刘海
     */
    public static boolean hasNotch(Context context) {
        if (cachedHasNotch == null) {
            // The ROM checks are not exclusive: if more than one matches, the answer from the last
            // matching probe is kept.
            if (RomUtils.isHuaweiRom()) {
                cachedHasNotch = hasHuaweiNotch(context);
            }
            if (RomUtils.isMiuiRom()) {
                cachedHasNotch = hasMiuiNotch(context);
            }
            if (RomUtils.isOppoRom()) {
                cachedHasNotch = hasOppoNotch(context);
            }
            if (RomUtils.isVivoRom()) {
                cachedHasNotch = hasVivoNotch(context);
            }
        }
        // No ROM matched, so the cache is fixed to false and the probes never run again.
        if (cachedHasNotch == null) {
            cachedHasNotch = false;
        }

        return cachedHasNotch;
    }
}
