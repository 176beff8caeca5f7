/*
 * Lets ARouter find its classes under Robolectric by replacing ClassUtils.getFileNameByPackageName
 * with a class-path scan. The class loader lists every root that holds the package's directory,
 * whether a folder or a jar. Each root is then read, and the fully qualified names of the classes
 * that sit directly in the package are gathered. Classes in subpackages are not included.
 */
package com.ys7.electric.scooter.shadows;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter under Robolectric: on a device ARouter finds its generated route tables
 * by scanning the app's dex files; here there is no dex, so the classes of the package are listed
 * from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        // Resource names use slashes, so a package such as a.b becomes the directory a/b.
        String path = packageName.replace('.', '/');
        // Compiled test classes and library jars can each hold part of one package, so every root
        // is visited, not only the first.
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                // URL paths are percent-encoded, and a space in the folder would otherwise stay as
                // %20 and name no file. listFiles gives null when the path is not a readable
                // directory, and that root is then skipped.
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    String name = file.getName();
                    // The 6 removed characters are ".class". Only direct children are listed, with
                    // no recursion. Nested classes such as Foo$1.class are kept like any other
                    // class.
                    if (name.endsWith(".class")) names.add(packageName + "." + name.substring(0, name.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                // The try block closes the jar when its entries have been read.
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // The check keeps only entries directly inside the package. With path a/b,
                        // the entry a/b/C.class has no slash after index 4 and is kept, while
                        // a/b/c/D.class is skipped.
                        if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        // The set merges a class found on two roots into one name. If no root matched, the set is
        // empty.
        return names;
    }
}
