package com.valbeto.frame.base.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/**
 * Reports whether the GPS location provider is on, each time the location providers change.
 */
abstract class GPSBroadcast : BaseBroadcastReceiver() {

    override fun register(context: Context) {
        super.register(context)
        context.registerReceiver(this, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            onIsGpsProvider(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    }

    /**
     * Whether the GPS provider is enabled.
     */
    abstract fun onIsGpsProvider(isGpsProvider: Boolean)
}
