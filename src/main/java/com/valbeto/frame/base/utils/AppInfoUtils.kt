package com.valbeto.frame.base.utils

import android.content.Context
import android.content.pm.PackageManager

object AppInfoUtils {

    /**
     * The application's label as shown in the launcher.
     */
    fun getAppName(context: Context): String =
            context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * versionName from the package info, or "" when it cannot be read.
     */
    fun getVersionName(context: Context): String {
        return try {
            // versionName is null when the manifest declares none; both that case and the
            // exception give "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
