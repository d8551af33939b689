/*
 * Reads this package's versionCode from PackageManager; when the lookup throws
 * NameNotFoundException, it prints the stack trace and returns 0.
 */
package com.zenvevex.tianwaifeiqian.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /* 获取本应用的versionCode */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
