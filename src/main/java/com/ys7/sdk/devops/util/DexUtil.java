/*
 * Makes classes from an extra dex file loadable through the app's own class loader. It builds a
 * DexClassLoader over the file, then uses reflection to read the private pathList.dexElements
 * arrays of both loaders. It writes a merged array back into the app loader with the new file's
 * elements first. Lookups scan these elements in array order, so a class in the new file is found
 * before a class of the same name already in the app. If a class or field is missing, or access is
 * refused, the stack trace is printed and the app loader is left unchanged.
 */
package com.ys7.sdk.devops.util;

import android.content.Context;

import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class DexUtil {

    // Puts the dex elements of the given file in front of those of the app's class loader
    public static void loadDex(Context context, File file) {
        // The context's class loader must be a PathClassLoader, or the cast throws
        // ClassCastException, which is not caught.
        PathClassLoader classLoader = (PathClassLoader) context.getClassLoader();
        DexClassLoader mDexClassLoader = new DexClassLoader(file.getPath(), null, null, classLoader);
        try {
            // The fields are looked up on BaseDexClassLoader because that class declares pathList,
            // and getDeclaredField does not see inherited fields.
            Class<?> baseDexClassLoaderClass = Class.forName("dalvik.system.BaseDexClassLoader");
            Field pathListField = baseDexClassLoaderClass.getDeclaredField("pathList");
            pathListField.setAccessible(true);
            Object dexPathListObj = pathListField.get(classLoader);
            Field defaultDexPathElementsField = dexPathListObj.getClass().getDeclaredField("dexElements");
            defaultDexPathElementsField.setAccessible(true);
            Object defaultDexPathElementsObj = defaultDexPathElementsField.get(dexPathListObj);

            Field pathListField_ = baseDexClassLoaderClass.getDeclaredField("pathList");
            pathListField_.setAccessible(true);
            Object newDexPathListObj = pathListField_.get(mDexClassLoader);
            Field elements_ = newDexPathListObj.getClass().getDeclaredField("dexElements");
            elements_.setAccessible(true);
            Object newDexElementsObj = elements_.get(newDexPathListObj);

            // The element type is taken from the existing array so the new array can be assigned
            // back to the same field.
            Class<?> elementClass = defaultDexPathElementsObj.getClass().getComponentType();
            int defaultCount = Array.getLength(defaultDexPathElementsObj);
            int newCount = Array.getLength(newDexElementsObj);
            // With 2 new and 3 existing elements the array has length 5. New elements fill indexes
            // 0 to 1 and the old ones fill 2 to 4.
            Object mObj = Array.newInstance(elementClass, defaultCount + newCount);
            for (int k = 0; k < newCount; k++) {
                Array.set(mObj, k, Array.get(newDexElementsObj, k));
            }

            for (int k = 0; k < defaultCount; k++) {
                Array.set(mObj, k + newCount, Array.get(defaultDexPathElementsObj, k));
            }
            // Only the app loader's field is replaced. The DexClassLoader served only to build the
            // new elements and is not used after this.
            defaultDexPathElementsField.set(dexPathListObj, mObj);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
