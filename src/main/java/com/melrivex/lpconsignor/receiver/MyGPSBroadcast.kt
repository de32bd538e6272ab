/*
 * Relays the GPS provider flag reported by the base GPSBroadcast to EventBus subscribers, as a new
 * GPSProviderEvent on each callback.
 */
package com.melrivex.lpconsignor.receiver

import com.valbeto.frame.base.broadcast.GPSBroadcast
import com.melrivex.lpconsignor.receiver.event.GPSProviderEvent
import org.greenrobot.eventbus.EventBus

class MyGPSBroadcast : GPSBroadcast() {
    override fun onIsGpsProvider(isGpsProvider: Boolean) {
        EventBus.getDefault().post(GPSProviderEvent(isGpsProvider))
    }
}
