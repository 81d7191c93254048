/*
 * Asks the package manager for this app's own package info and reads its version name.
 */
package com.example.jiuguodian.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App info helpers.
 */
public class YTUtils {

    /**
     * The installed versionName, or "" when the package has none.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName == null ? "" : versionName;
    }
}
