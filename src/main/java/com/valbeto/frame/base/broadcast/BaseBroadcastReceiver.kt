package com.valbeto.frame.base.broadcast

import android.content.BroadcastReceiver
import android.content.Context

/**
 * Subclasses register themselves with their own filter after calling super.register; the flag
 * lets unRegister skip a receiver that was never registered (unregisterReceiver would throw).
 */
abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    /**
     * False until register and reset by unRegister, so register may be called again afterwards.
     */
    private var isRegistered = false

    open fun register(context: Context) {
        isRegistered = true
    }

    /**
     * Must be given the same context that register was.
     */
    open fun unRegister(context: Context) {
        if (isRegistered) {
            // Cleared before unregistering, so calling unRegister twice unregisters only once.
            isRegistered = false
            context.unregisterReceiver(this)
        }
    }
}
