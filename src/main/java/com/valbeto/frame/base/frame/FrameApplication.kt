/*
 * Application entry point that initialises storage, string, toast, image and network helpers with
 * the application context at startup. It also installs the lifecycle callbacks that keep
 * activityCount.
 */
package com.valbeto.frame.base.frame

import android.app.Application

import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.SharedPreferencesUtil
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.valbeto.frame.base.utils.glide.GlideUtil
import com.valbeto.frame.base.utils.http.NetworkUtil

open class FrameApplication : Application() {

    companion object {
        /**
         * Count of activities started but not yet stopped, kept by MyActivityLifecycleCallbacks.
         */
        var activityCount = 0
    }

    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        SharedPreferencesUtil.init(this)
        StringUtils.init(this)
        ToastUtil.init(this)
        GlideUtil.init(this)
        NetworkUtil.initUtil(this)
        registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
    }
}
