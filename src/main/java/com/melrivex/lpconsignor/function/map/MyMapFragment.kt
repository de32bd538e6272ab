/*
 * Configures the base map fragment with the own-location layer turned on, a custom location icon,
 * an interval of 5000, an accuracy circle, no center marker, and the location button and zoom
 * controls hidden. Each location update copies the current coordinates and the bundle's "Address"
 * text into the shared holders on MyApplication. Marker clicks show or hide the info window, and
 * every branch returns false.
 */
package com.melrivex.lpconsignor.function.map

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.amap.api.fence.GeoFence
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.Marker
import com.valbeto.gd_alimap.MapFrgmant
import com.valbeto.gd_alimap.fence.FenceUtils
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R

class MyMapFragment : MapFrgmant() {

    override fun onIsDiyInfoWindow(): Boolean {
        return true
    }

    override fun onInitComponent() {
    }

    override fun onInitData(savedInstanceState: Bundle?) {
    }

    override fun onMapUiSetting(uiSetting: UiSettings) {
        // The settings are changed through map.uiSettings, not through the uiSetting parameter.
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
    }

    override fun onMyLocationChange(myLocation: Location?) {
        super.onMyLocationChange(myLocation)

        // Publishes only while the fragment is attached and a location bundle exists. A missing
        // "Address" key becomes an empty string.
        if (context != null && curLocationBunble != null) {

            MyApplication.curLatLng.value = this.curLatLng
            MyApplication.curAddress.value = curLocationBunble!!.getString("Address", "")
        }
    }

    override fun onSetDiyInfoContentView(mark: Marker): View? {
        return null
    }

    override fun onSetDiyInfoWindowView(mark: Marker): View? {
        return null
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        super.onMarkerClick(marker)

        // A marker whose coordinates exactly equal the current location is treated as the
        // own-location marker and shows its window.
        if ((marker!!.position.latitude == curLatLng!!.latitude) && (marker!!.position.longitude == curLatLng!!.longitude)) {

            marker!!.showInfoWindow()

            return false
        } else if (marker!!.`object` == null) {

            marker!!.hideInfoWindow()

            return false
        } else {
            return false
        }
    }

    override fun onFenceResult(curFenceUtil: FenceUtils, isSuccess: Boolean, curFence: GeoFence?, customId: String?, errorCode: Int) {
        if (isSuccess && curFence != null) {

            if (!TextUtils.isEmpty(customId)) {
            }
        }
    }

    override fun onIsMyLocationEnabled(): Boolean {
        return true
    }

    override fun onSetLocationIconRes(): Int {
        return R.mipmap.mylocation
    }

    override fun onSetLocationInterval(): Long {
        return 5000
    }

    override fun onIsShowCurLocationCircle(): Boolean {
        return true
    }

    override fun onSetCenterMarkerIconRes(): Int {
        // Zero is returned because the center marker is turned off below.
        return 0
    }

    override fun onIsSetCenterMarker(): Boolean {
        return false
    }
}
