/*
 * Turns connectivity callbacks from the base NetWorkBroadcast into EventBus posts. Only
 * connectStatus is forwarded, and the Wi-Fi and cellular callbacks are just logged.
 */
package com.melrivex.lpconsignor.receiver

import android.util.Log
import com.valbeto.frame.base.broadcast.NetWorkBroadcast
import com.valbeto.frame.base.utils.Logger
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.EventBus

class MyNetWorkBroadcast : NetWorkBroadcast() {

    /**
     * One instance is reused and mutated for every post, so a subscriber keeping a reference sees
     * isConnected change on later callbacks.
     */
    var netWorkConnectEvent: NetWorkConnectEvent? = NetWorkConnectEvent(false)

    override fun connectStatus(isConnect: Boolean) {
        Logger.e("====>", "connectStatus：$isConnect")
        if (netWorkConnectEvent == null) netWorkConnectEvent = NetWorkConnectEvent(isConnect)
        netWorkConnectEvent!!.isConnected = isConnect
        EventBus.getDefault().post(netWorkConnectEvent)
    }

    override fun wifiConnectionStatus(isWifiConnection: Boolean) {
        Log.e("====>", "wifiConnectionStatus：$isWifiConnection")
    }

    override fun cellularNetworkStatus(isCellularNetwork: Boolean) {
        Log.e("====>", "cellularNetworkStatus：$isCellularNetwork")
    }
}
