package com.zalnotix.app;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of ARouter.init on this JVM (robolectric.properties): on a device ClassUtils lists
 * the route tables of a package from the installed dex files; here they are the class files that the
 * build wrote into target/classes (build/routes.sh).
 */
@Implements(ClassUtils.class)
public class ShadowRouteClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) {
        Set<String> names = new HashSet<>();
        String[] files = new File("target/classes/" + packageName.replace('.', '/')).list();
        for (String f : files == null ? new String[0] : files) {
            if (f.endsWith(".class")) {
                names.add(packageName + "." + f.substring(0, f.length() - ".class".length()));
            }
        }
        return names;
    }
}
