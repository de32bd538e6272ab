/*
 * Base receiver that listens for connectivity changes and turns each broadcast into three status
 * callbacks that subclasses implement. register must be called with a context before any callback
 * can fire, and each broadcast reads fresh values from NetworkUtil rather than from the intent.
 */
package com.valbeto.frame.base.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.valbeto.frame.base.utils.http.NetworkUtil

abstract class NetWorkBroadcast : BaseBroadcastReceiver() {

    override fun register(context: Context) {
        super.register(context)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Inside apply the receiver is the context, so the labelled this@NetWorkBroadcast is
        // needed to pass the receiver itself.
        context.apply {
            registerReceiver(this@NetWorkBroadcast, filter)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {

        // Only the connectivity action is handled; any other action is ignored without a callback.
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                 //网络连接状态
                 connectStatus(NetworkUtil.isConnection())
                 //wifi连接状态
                 wifiConnectionStatus(NetworkUtil.isWifiConnection())
                 //是否有网络信号
                 cellularNetworkStatus(NetworkUtil.isGpsConnection())
            }
        }
    }


    /**
     * 网络连接状态
     */
    abstract fun connectStatus(isConnect: Boolean)

    /**
     * wifi连接状态
     */
    abstract fun wifiConnectionStatus(isWifiConnection: Boolean)


    /**
     * 是否有网络信号
     */
    abstract fun cellularNetworkStatus(isCellularNetwork: Boolean)

}
