package com.melrivex.lpconsignor.function.order

import android.os.Bundle
import android.view.View
import com.amap.api.fence.GeoFence
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.Marker
import com.valbeto.gd_alimap.MapFrgmant
import com.valbeto.gd_alimap.fence.FenceUtils

class OrderMapFragment : MapFrgmant() {

    /**
     * 设置地图的UI设置，操作手势设置等
     * @param uiSetting UiSettings
     */
    override fun onMapUiSetting(uiSetting: UiSettings) {
        // 隐藏定位按钮
        map.uiSettings.isMyLocationButtonEnabled = false
        // 隐藏缩放按钮
        map.uiSettings.isZoomControlsEnabled = false
        // 禁止倾斜地图，和3D
        uiSetting.isTiltGesturesEnabled = false
    }

    /**
     * 初始化组件
     */
    override fun onInitComponent() {

    }

    /**
     * 初始化数据
     */
    override fun onInitData(savedInstanceState: Bundle?) {

    }

    /**
     * 设置地图中心的marker图标
     * @return Int
     */
    override fun onSetCenterMarkerIconRes() = 0

    /**
     * 是否设置Center Marker 到屏幕中间
     * @return Boolean
     */
    override fun onIsSetCenterMarker() = false

    /**
     * 是否使用地图自定义的信息窗口
     * @return Boolean
     */
    override fun onIsDiyInfoWindow() = false

    /**
     * 设置Window View Adapter
     * @param mark Marker
     * @return View?
     */
    override fun onSetDiyInfoWindowView(mark: Marker): View? {
        // Returning null here and in the content adapter leaves the default info window, since
        // onIsDiyInfoWindow is false.
        return null
    }

    /**
     * 设置Content View Adapter
     * @param mark Marker
     * @return View?
     */
    override fun onSetDiyInfoContentView(mark: Marker): View? {
        return null
    }

    /**
     * Fence results are ignored on this screen.
     */
    override fun onFenceResult(
        curFenceUtil: FenceUtils,
        isSuccess: Boolean,
        curFence: GeoFence?,
        customId: String?,
        errorCode: Int
    ) {
    }

    /**
     * 设置定位图标的资源文件
     * @return Int
     */
    override fun onSetLocationIconRes() = 0

    /**
     * 设置定位间隔(毫秒)
     * @return Long
     */
    override fun onSetLocationInterval() = 5000L

    /**
     * 设置是否显示定位当前位置的Circle区域
     * @return Boolean
     */
    override fun onIsShowCurLocationCircle() = false

    /**
     * The current location layer stays on, but the location button and the accuracy circle are
     * hidden.
     */
    override fun onIsMyLocationEnabled() = true

}
