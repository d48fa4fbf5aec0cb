/*
 * Static helpers that read the installed app's own package data and list other installed packages.
 * getMetaData, getVersionName and isFirstInstall read appContext, which must be assigned before
 * they are called, while the package-listing helpers use BaseApplication.instance or the given
 * context. Lookup failures become an empty string, false or an empty list instead of exceptions.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.zalnotix.module.base.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageUtils {
    public static PackageUtils instance;
    public static BaseApplication appContext;

    public static String getMetaData(String name) {
        String str;
        try {
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager != null) {
                // Bundle.getString returns null when the key is absent or does not hold a string,
                // so callers can receive null as well as an empty string.
                BaseBundle bundle = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle != null) {
                    return bundle.getString(name);
                }
            }
            str = "";
            return str;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static ArrayList getInstalledPackageNames() {
        ArrayList packageNames = new ArrayList();
        try {
            // Any failure, such as a package manager error, is swallowed and yields a partial or
            // empty list.
            Iterator<PackageInfo> it = BaseApplication.instance.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES).iterator();
            while (it.hasNext()) {
                packageNames.add(it.next().packageName);
            }
        } catch (Exception unused) {
        }
        return packageNames;
    }

    public static String getVersionName() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            return "";
        }
    }

    public static boolean isFirstInstall() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // Equal first-install and last-update times mean the app has never been updated since
            // it was installed.
            if (packageInfo == null || packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * True only for a never-updated install whose "isAppFirstStart" flag is still true, with the
     * flag defaulting to true. On an updated install that has a "login_type" key, it records
     * "isLoginOldVersion" before returning false. This method never clears the first-start flag,
     * so it keeps returning true until other code does.
     */
    public static boolean isFirstStartAfterInstall() {
        try {
            boolean isFirstInstall = isFirstInstall();
            boolean booleanFlag = true;
            if (isFirstInstall) {
                booleanFlag = KeyValueStore.getBooleanFlag("isAppFirstStart", true);
            } else if (KeyValueStore.containsKey("login_type")) {
                KeyValueStore.putBoolean("isLoginOldVersion", true, false);
            } else {
                booleanFlag = false;
            }
            if (!isFirstInstall || !booleanFlag) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            // TextUtils.equals handles a null packageName, which matches no listed package.
            if (TextUtils.equals(packageName, installedPackages.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches one package name case-insensitively and the other as a substring. An empty list,
     * including one caused by the swallowed listing failure above, gives false.
     */
    public static boolean isRooted() {
        Iterator it = getInstalledPackageNames().iterator();
        while (it.hasNext()) {
            String packageName = (String) it.next();
            if ("com.topjohnwu.magisk".equalsIgnoreCase(packageName) || packageName.contains("com.superUS.root.checker")) {
                return true;
            }
        }
        return false;
    }
}
