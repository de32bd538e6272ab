/*
 * Receives location fixes from LocationUtils, publishes each successful fix's coordinates and
 * address through MyApplication, and keeps the last recorded position for distance handling.
 */
package com.melrivex.lpconsignor.manager

import android.app.Application
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.valbeto.frame.base.utils.AppInfoUtils
import com.valbeto.gd_alimap.MapCommonUtils
import com.valbeto.gd_alimap.location.LocationUtils
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R

/**
 * 定位管理器
 */

class LocationManager(application: Application) : LocationUtils(application, AppInfoUtils.getAppName(application), R.mipmap.ic_launcher) {

    /**
     * 记录新位置所需的最小移动距离
     */
    val distanceLimit = 10
    /**
     * Null until the first moving fix is recorded; failed fixes change nothing.
     */
    var preLatLng: LatLng? = null
    override fun onLocationResult(isSuccess: Boolean, location: AMapLocation?) {
        if (isSuccess) {
            MyApplication.curLatLng.value = LatLng(location!!.latitude, location.longitude)
            MyApplication.curAddress.value = location.address
            //处理行驶距离
            if (location.speed == 0f) return
            if (preLatLng != null) {
                if (MapCommonUtils.getDistance(preLatLng!!, LatLng(location.latitude, location.longitude)) <= distanceLimit) return
            }
            preLatLng = LatLng(location.latitude, location.longitude)
        }
    }

}
