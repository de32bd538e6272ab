/*
 * Wraps an AMap location client for a subclass, which gets every fix or failure through
 * onLocationResult. initLocation builds the client with the default option and GPS-first turned
 * on. startLocation registers the alarm receiver, starts the client and can turn on background
 * location with a foreground notification; stopLocation and destroyLocation undo these steps. When
 * a fix comes back with an error, the listener arms a repeating wake-up alarm whose broadcasts
 * restart the client until a counter runs out or the alarm is cancelled. Boolean flags keep
 * receiver registration, alarm arming, channel creation and starting from running twice.
 */
package com.valbeto.gd_alimap.location

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.support.annotation.DrawableRes
import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

abstract class LocationUtils(val application: Application, val appName: String, @DrawableRes val notificationIconRes: Int) {
    val TAG = this::class.java.name

    val alarmIntent: Intent = Intent()
    /**
     * The action must be set before the PendingIntent is built, because the receiver only matches
     * "LOCATION". Being lazy, it is first created when callCpu or cancelCallCpu uses it.
     */
    val alarmPi: PendingIntent by lazy {
        alarmIntent.action = "LOCATION"
        PendingIntent.getBroadcast(application, 0, alarmIntent, 0)
    }

    /**
     * Counts alarm ticks in the current retry round. Example: after a reset to 1, ticks raise it
     * to 2 through 11 and restart the client ten times; the eleventh tick sees 11 > 10 and
     * cancels. With callCpu(5) that means restarts at 2, 7, … 47 s and a cancel at 52 s.
     */
    var position: Int = 1
    val alarmReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "LOCATION") {
                    if (null != locationClient) {
                        // Each alarm tick re-requests a fix until position passes 10, then the
                        // alarm is cancelled. position is reset to 1 whenever the alarm is armed,
                        // so each round of failures gets its own set of ticks.
                        if (position > 10) {
                            cancelCallCpu()
                        } else {
                            position += 1
                            locationClient!!.startLocation()
                        }
                    }
                }
            }
        }
    }
    /**
     * Results with error code 0 count as success. Any other code reports a failure and arms the
     * alarm only if no round is running; isStartCallCpu stays true until cancelCallCpu clears it.
     * A null location reports failure but arms no alarm.
     */
    internal var locationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            if (null != location) {
                val sb = StringBuffer()
                if (location.errorCode == 0) {
                    onLocationResult(true, location)
                } else {
                    onLocationResult(false, location)
                    if (!isStartCallCpu) {
                        isStartCallCpu = true
                        position = 1
                        callCpu(5)
                    }
                }
            } else {
                onLocationResult(false, null)
            }
        }
    }

    /**
     * 后台定位通知栏信息
     */
    val NOTIFICATION_CHANNEL_NAME = "BackgroundLocation"
    var locationClient: AMapLocationClient? = null
    var locationOption: AMapLocationClientOption? = null
    var isInited: Boolean = false
    var isStartedLocation: Boolean = false
    var isOpenBackgroundLocation: Boolean = false


    /**
     * Background mode uses notification id 2001 and whatever buildNotification returns; both
     * branches do nothing if the client is null.
     */
    private fun setBackgroundLocation(isOpen: Boolean) {
        if (isOpen) {
            if (null != locationClient) {
                locationClient!!.enableBackgroundLocation(2001, buildNotification())
            }
        } else {
            if (null != locationClient) {
                locationClient!!.disableBackgroundLocation(true)
            }
        }
    }

    var alarm: AlarmManager? = null
    var isStartCallCpu = false

    /**
     * Example: callCpu(5) sends its first broadcast 2000 ms after now on the elapsed-realtime
     * clock, then every 5000 ms, and wakes the device. The manager is kept in alarm so that
     * cancelCallCpu can cancel the same PendingIntent.
     */
    fun callCpu(second: Int) {
        alarm = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (null != alarm) {
            //定时唤醒系统，首次在两秒后，之后每隔second秒
            alarm!!.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 2000,
                (second * 1000).toLong(),
                alarmPi
            )
        }
    }

    var isRegister = false

    /**
     * isRegister stops a second registration of the same receiver, and it also stops an unregister
     * call on a receiver that was never registered, which Android rejects with an exception.
     */
    fun registerCallCpuReceiver(context: Context) {
        if (!isRegister) {
            isRegister = true
            val filter = IntentFilter()
            filter.addAction("LOCATION")
            context.registerReceiver(alarmReceiver, filter)
        }
    }

    fun unRegisterCallCpuReceiver(context: Context) {
        if (isRegister) {
            isRegister = false
            context.unregisterReceiver(alarmReceiver)
        }
    }

    /**
     * alarm is only set once callCpu has run, so before any retry round this does nothing and
     * leaves isStartCallCpu as it is.
     */
    fun cancelCallCpu() {
        if (null != alarm) {
            isStartCallCpu = false
            alarm!!.cancel(alarmPi)
        }
    }

    /**
     * The listener is attached here, so every result passes through locationListener. isGpsFirst
     * is set to true after the default option has set it to false.
     */
    fun initLocation() {
        locationClient = AMapLocationClient(application)
        locationOption = getDefaultOption()
        locationOption!!.isGpsFirst = true
        locationClient!!.setLocationOption(locationOption)
        locationClient!!.setLocationListener(locationListener)
        isInited = true
    }

    /**
     * Sets continuous fixes every 5000 ms with a 30 s network timeout. setLocationProtocol is
     * static, so it applies to the whole library and not only to this option object.
     */
    fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//可选，设置定位模式为高精度模式
        mOption.isGpsFirst = false//可选，设置是否gps优先
        mOption.httpTimeOut = 30000//可选，设置网络请求超时时间
        mOption.interval = 5000//可选，设置定位间隔
        mOption.isNeedAddress = true//可选，设置是否返回逆地理地址信息
        mOption.isOnceLocation = false//可选，设置是否单次定位
        mOption.isOnceLocationLatest = false//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)//可选， 设置网络请求的协议
        mOption.isSensorEnable = false//可选，设置是否使用传感器
        mOption.isWifiScan = true//可选，设置是否开启wifi扫描
        mOption.isLocationCacheEnable = true//可选，设置是否使用缓存定位
        return mOption
    }

    /**
     * 启动定位
     */
    fun startLocation(isOpenBackgroundLocation: Boolean) {
        // Calling start without initLocation logs the error and then initializes, so the client is
        // never null below.
        if (!isInited) {
            Log.e(TAG, "startLocation错误：没有初始化（执行initLocation）")
            initLocation()
        }
        // A second call while already started is ignored, and so is a different background flag
        // passed with it.
        if (!isStartedLocation) {
            registerCallCpuReceiver(application)
            // The option is applied again before every start.
            locationClient!!.setLocationOption(locationOption)
            locationClient!!.startLocation()
            isStartedLocation = true
            this.isOpenBackgroundLocation = isOpenBackgroundLocation
            setBackgroundLocation(isOpenBackgroundLocation)
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        if (!isInited) {
            Log.e(TAG, "startLocation错误：没有初始化（执行initLocation）")
        }
        if (isStartedLocation) {
            locationClient!!.stopLocation()
            isStartedLocation = false
        }
        // These two calls run even when location was never started; both are guarded by their own
        // flags.
        unRegisterCallCpuReceiver(application)
        cancelCallCpu()
        // Background mode is turned off only if it was turned on at start; the argument here is
        // always false.
        if (isOpenBackgroundLocation) {
            setBackgroundLocation(!isOpenBackgroundLocation)
        }
    }

    /**
     * 销毁定位
     */
    fun destroyLocation() {
        if (!isInited) {
            Log.e(TAG, "startLocation错误：没有初始化（执行initLocation）")
        }
        // The flags are reset together, so a later startLocation will build a new client through
        // initLocation.
        if (null != locationClient) {
            locationClient!!.onDestroy()
            locationClient = null
            locationOption = null
            isInited = false
            isStartedLocation = false
        }
    }

    /**
     * 定位结果回调
     *
     * @param isSuccess true 定位成功，false 定位失败
     * @param location  定位信息
     */
    abstract fun onLocationResult(isSuccess: Boolean, location: AMapLocation?)


    var notificationManager: NotificationManager? = null
    internal var isCreateChannel = false

    /**
     * The lint warning is suppressed because the API 26 calls below run only inside the SDK_INT
     * check.
     */
    @SuppressLint("NewApi")
    fun buildNotification(): Notification? {
        val builder: Notification.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8（API 26）及以上版本
            if (null == notificationManager) {
                notificationManager =
                    application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The package name is used as the channel id, and isCreateChannel makes sure the
            // channel is created only once per instance.
            val channelId = application.packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true) //设置提示灯
                notificationChannel.lightColor = Color.BLUE //设置提示灯颜色
                notificationChannel.setShowBadge(true) //显示角标
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(application.applicationContext, channelId)
        } else {
            builder = Notification.Builder(application.applicationContext)
        }


        builder.setSmallIcon(notificationIconRes).setContentTitle(appName)
            .setContentText("正在后台运行").setWhen(System.currentTimeMillis())
        // build() is used from API 16 on; older devices read the builder's notification property
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //Android 4.1 以后
            builder.build()
        } else { //Android 4.1 以前
            builder.notification
        }
    }

    /**
     * 定位错误返回状态信息
     *
     * @param statusCode 状态码
     * @return GPS当前状态
     */
    fun getGPSStatusString(statusCode: Int): String {
        var str = ""
        // Codes outside 0 to 4 fall through, so the function returns the initial value of str.
        when (statusCode) {
            0 -> str = "GPS状态正常"
            1 -> str = "手机中没有GPS Provider，无法进行GPS定位"
            2 -> str = "GPS关闭，建议开启GPS，提高定位质量"
            3 -> str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量"
            4 -> str = "没有GPS定位权限，建议开启gps定位权限"
        }
        return str
    }
}
