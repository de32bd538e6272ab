package com.valbeto.frame.base.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/**
 * Reports whether the GPS location provider is on, each time the location providers change and the GPS state with them
 * (turning location off changes the GPS and the network provider: one report, not two).
 */
abstract class GPSBroadcast : BaseBroadcastReceiver() {

    private var isGpsOn = false

    override fun register(context: Context) {
        super.register(context)
        // The baseline is taken at register time, so only later changes are reported, never the
        // state found at registration.
        isGpsOn = isGpsProvider(context)
        context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION && isGpsProvider(context) != isGpsOn) {
            // Flipping is enough because the check above guarantees the new state differs from the
            // stored one.
            isGpsOn = !isGpsOn
            onIsGpsProvider(isGpsOn)
        }
    }

    private fun isGpsProvider(context: Context) =
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * Whether the GPS provider is enabled.
     */
    abstract fun onIsGpsProvider(isGpsProvider: Boolean)
}
