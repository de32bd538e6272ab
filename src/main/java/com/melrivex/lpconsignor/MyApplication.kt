/*
 * Sets up process-wide services at app start and keeps shared state in the companion object for
 * the rest of the code. onCreate fills the companion fields and restores the saved user, then
 * starts push, the HTTP client and its headers, the refresh defaults and crash reporting.
 * Location, address and login are LiveData that screens can observe; they stay null until
 * something sets them.
 */
package com.melrivex.lpconsignor

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.multidex.MultiDex
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.amap.api.maps.model.LatLng
import com.orhanobut.hawk.Hawk
import com.pgyersdk.crash.PgyCrashManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valbeto.frame.base.frame.FrameApplication
import com.valbeto.frame.base.utils.AppInfoUtils
import com.valbeto.frame.base.utils.DeviceInfoUitls
import com.valbeto.frame.base.utils.Logger
import com.valbeto.frame.base.utils.http.Http
import com.melrivex.lpconsignor.api.model.UserInfoModel
import com.melrivex.lpconsignor.manager.HttpHeaderManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MyApplication : FrameApplication() {

    companion object {

        lateinit var instance: Application

        var appName: String = ""

        var imei: String = ""

        // 是否开启日志
        val isOpenLog = true

        /**
         * activityCount comes from FrameApplication, and any count above zero means foreground.
         */
        val isInForeground: Boolean
            get() = activityCount > 0

        // 是否登录 默认未登录
        val isLogin = MutableLiveData<Boolean>()

        fun isLoggedIn(): Boolean {
            return isLogin.value!!
        }

        // 用户信息model
        val userBeanLiveData = MutableLiveData<UserInfoModel?>()

        // 当前定位经纬度
        val curLatLng = MutableLiveData<LatLng?>()

        // 当前定位位置
        val curAddress = MutableLiveData<String?>()

        /**
         * Returns an empty string instead of null when no address is known.
         */
        fun curArrddress(): String {
            return if (!TextUtils.isEmpty(curAddress.value)) curAddress.value!! else ""
        }

        // ExecutorService
        val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }
    }


    override fun onCreate() {
        super.onCreate()
        // Log是否显示
        Logger.LOG_ENABLE = isOpenLog
        // instance must be set before the next line, which reads the device id through it.
        instance = this
        // 获取手机串号
        imei = DeviceInfoUitls.getDeviceId(instance)
        // 获取应用名称
        appName = AppInfoUtils.getAppName(this)
        // 初始化用户信息实体
        userBeanLiveData.value = Hawk.get(Constant.keys.USER_BEAN, null)
        // jpush SDK初始化
        JPushInterface.setDebugMode(isOpenLog)
        JPushInterface.init(this)
        // Http初始化
        Http.initHttp(this, Constant.BASE_URL)
        HttpHeaderManager.initHeaders()
        // 智能刷新布局
        setRefreshLayout()
        // PGY CRASH
        PgyCrashManager.register()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded.
        MultiDex.install(base)
    }

    fun setRefreshLayout() {
        // 设置下拉刷新头布局
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.colorWidgetGray, android.R.color.white)
            //指定为Classics经典风格
            ClassicsHeader(context)
        }
        //设置加载更多Footer风格
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20F)
        }
    }
}
