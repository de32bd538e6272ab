/*
 * Resolves string resources through an Application that init stores, so init must run before any
 * lookup.
 */
package com.valbeto.frame.base.utils

import android.app.Application
import android.support.annotation.StringRes

object StringUtils {

    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun getString(@StringRes stringRes: Int): String {
        // Before init, a fixed placeholder text is returned instead of accessing the lateinit
        // property, which would throw.
        if (!this::application.isInitialized) return "没有初始化"

        return application.getString(stringRes)
    }

    fun getString(@StringRes stringRes: Int, vararg value: Any): String {
        if (!this::application.isInitialized) return "没有初始化"

        return application.getString(stringRes, *value)
    }
}
