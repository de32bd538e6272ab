/*
 * Provides the map used to display an order's truck route, built on MapFrgmant's template hooks.
 * The overrides turn off the custom location icon, centre marker, location circle and custom info
 * windows, enable my-location, and hide the location button, zoom controls and tilt gestures.
 * Callers place start and end markers with addStartAndEndMarker. They draw the route by passing a
 * TruckRouteRestult to setRoute, and only one route overlay is kept in truckRouteOverlay.
 */
package com.melrivex.lpconsignor.function.order

import android.os.Bundle
import android.view.View

import com.amap.api.fence.GeoFence
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.route.TruckRouteRestult
import com.valbeto.gd_alimap.MapFrgmant
import com.valbeto.gd_alimap.MarkerUtils
import com.valbeto.gd_alimap.fence.FenceUtils
import com.valbeto.gd_alimap.overlay.TruckRouteColorfulOverLay
import com.melrivex.lpconsignor.R

class OrderRouteMapFragment : MapFrgmant() {
    /**
     * Holds the single route overlay drawn by setRoute so it can be removed before a new one is
     * added.
     */
    var truckRouteOverlay: TruckRouteColorfulOverLay?= null
    var startAddressMarker: Marker? = null
    var endAddressMarker: Marker? = null

    /**
     * Returns 0 in place of an icon resource, alongside the other hooks that switch the built-in
     * markers off.
     */
    override fun onSetLocationIconRes(): Int {
        return 0
    }

    override fun onSetCenterMarkerIconRes(): Int {
        return 0
    }

    override fun onIsSetCenterMarker(): Boolean {
        return false
    }

    override fun onIsShowCurLocationCircle(): Boolean {
        return false
    }

    override fun onIsDiyInfoWindow(): Boolean {
        return false
    }

    override fun onSetDiyInfoWindowView(mark: Marker): View? {
        return null
    }

    override fun onSetDiyInfoContentView(mark: Marker): View? {
        return null
    }

    override fun onIsMyLocationEnabled(): Boolean {
        return true
    }

    /**
     * The base class receives 5000 as its location interval.
     */
    override fun onSetLocationInterval(): Long {
        return 5000
    }

    /**
     * Two settings are applied through the map's own uiSettings and the tilt setting through the
     * supplied parameter.
     */
    override fun onMapUiSetting(uiSetting: UiSettings) {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isZoomControlsEnabled = false
        uiSetting.isTiltGesturesEnabled = false
    }

    override fun onFenceResult(curFenceUtil: FenceUtils, isSuccess: Boolean, curFence: GeoFence?, customId: String?, errorCode: Int) {
    }

    override fun onInitComponent() {
    }

    override fun onInitData(savedInstanceState: Bundle?) {
    }
    //删除路线覆盖物
    fun removeRouteOverlay(){
        truckRouteOverlay?.removeFromMap()
    }

    //添加起点和终点Marker
    fun addStartAndEndMarker(startLatLng: LatLng, targetLatLng: LatLng){
        // Any previous pair is removed first, so repeated calls leave only the newest start and
        // end markers.
        removeStartAndEndMarker()
        startAddressMarker = MarkerUtils.addCustomMarkers(map, startLatLng, R.mipmap.common_icon_origin)
        endAddressMarker = MarkerUtils.addCustomMarkers(map, targetLatLng, R.mipmap.common_icon_destination)
    }

    //移除起点和终点的Marker
    fun removeStartAndEndMarker(){
        if(startAddressMarker != null)
            startAddressMarker!!.remove()
        if(endAddressMarker != null)
            endAddressMarker!!.remove()
    }

    fun setRoute(result: TruckRouteRestult){
        // Only the first path of the result is drawn; any alternative paths are ignored.
        val  path = result.paths[0]
        if (path != null) {
            // Clears the previously stored overlay before replacing it, keeping at most one route
            // on the map.
            removeRouteOverlay()
            truckRouteOverlay = TruckRouteColorfulOverLay(this.context, map,
                    path, result.startPos,
                    result.targetPos, null)
            // 不显示节点图标
            truckRouteOverlay!!.setNodeIconVisibility(false)
            // 不用颜色区分路线
            truckRouteOverlay!!.setIsColorfulline(false)
            // The new overlay is cleared and then added, so it is drawn exactly once with the
            // settings applied above.
            truckRouteOverlay!!.removeFromMap()
            truckRouteOverlay!!.addToMap()
        }
    }
}
