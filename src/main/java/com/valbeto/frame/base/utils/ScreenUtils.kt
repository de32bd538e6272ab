package com.valbeto.frame.base.utils

import android.content.Context
import android.content.res.Resources

/**
 * Values follow the current orientation, so width and height swap when the screen rotates.
 */
object ScreenUtils {

    /**
     * Screen width in pixels; with no context the system display metrics are used.
     */
    fun getScreenWidth(context: Context?): Int =
            (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /**
     * Screen height in pixels (the app's usable height, without the system bars that are
     * always shown).
     */
    fun getScreenHeight(context: Context?): Int =
            (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
