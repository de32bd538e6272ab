/*
 * Thin wrappers over android.util.Log for the info, verbose, debug, warn and error levels. Each
 * one forwards the tag and message unchanged, but only while LOG_ENABLE is true.
 */
package com.valbeto.frame.base.utils;

import android.util.Log;

/**
 * <p>
 * 功能：为了统一和方便管理，特此封装的Log
 */

public class Logger {
    /**
     * Public and mutable, so setting it to false at runtime silences every method here.
     */
    public static boolean LOG_ENABLE = true;

    public static void i(String tag, String message) {
        if (LOG_ENABLE)
            Log.i(tag, message);
    }

    public static void v(String tag, String message) {
        if (LOG_ENABLE)
            Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        if (LOG_ENABLE)
            Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        if (LOG_ENABLE)
            Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        if (LOG_ENABLE)
            Log.e(tag, message);
    }
}
