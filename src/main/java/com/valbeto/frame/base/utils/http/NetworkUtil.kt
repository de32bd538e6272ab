package com.valbeto.frame.base.utils.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Connectivity state read from ConnectivityManager; initUtil must run first (FrameApplication
 * does it), before that every check answers false.
 */
object NetworkUtil {

    private var connectivityManager: ConnectivityManager? = null

    fun initUtil(context: Context) {
        // The application context is used so that this singleton holds no activity.
        connectivityManager = context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    /**
     * Read fresh on every call, so a change of network is seen at once.
     */
    private fun activeNetwork(): NetworkInfo? = connectivityManager?.activeNetworkInfo

    /**
     * Whether any network is connected.
     */
    fun isConnection(): Boolean = activeNetwork()?.isConnected == true

    /**
     * Whether the connected network is Wi-Fi.
     */
    fun isWifiConnection(): Boolean {
        val info = activeNetwork()
        // Only the default network is checked. With Wi-Fi and mobile both up, at most one of these
        // two checks answers true.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Whether the connected network is the mobile (GPRS / cellular) one.
     */
    fun isGpsConnection(): Boolean {
        val info = activeNetwork()
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }
}
