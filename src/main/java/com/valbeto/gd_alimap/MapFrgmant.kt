/*
 * Provides an abstract AMap map fragment that subclasses configure through the abstract `on…`
 * hooks. On the first `onActivityCreated` it applies the location style, listeners and UI
 * settings, then runs the subclass's data setup, arms the fences and builds the components. Each
 * location callback stores the current position and city; the first callback zooms to 18 and
 * centers on it. A center marker is added when the map finishes loading and jumps after each
 * camera move. The marker helpers delegate to `MarkerUtils`, and `onDestroy` clears the map and
 * the fences.
 */
package com.valbeto.gd_alimap

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.NonNull
import android.view.View

import com.amap.api.fence.GeoFenceClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.SupportMapFragment
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.valbeto.gd_alimap.fence.FenceUtils

/**
 * 地图碎片类
 */
abstract class MapFrgmant : SupportMapFragment(),
        AMap.OnMapLoadedListener,
        AMap.OnMyLocationChangeListener,
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter,
        FenceUtils.OnSetFenceSuccess{


    /**
     * Assigned only in `addMarkerInScreenCenter`, and only when `onIsSetCenterMarker()` is true;
     * reading it before the map has loaded throws.
     */
    lateinit var centerMarker: Marker

    /***====================================定位配置====================================*/
    //实例化定位样式
    val myLocationStyle: MyLocationStyle by lazy {
        MyLocationStyle()
    }
    /**
     * ARGB colors with alpha 180 for the stroke and alpha 10 for the fill; they are applied only
     * when `onIsShowCurLocationCircle()` returns true.
     */
    val STROKE_COLOR: Int = Color.argb(180, 3, 145, 255)
    val FILL_COLOR: Int = Color.argb(10, 0, 0, 180)
    //当前位置经纬度
    var curLatLng: LatLng? = null
    //当前位置定位信息
    var curLocationBunble: Bundle? = null
    //当前城市
    var curCity: String = ""
    /***====================================定位配置====================================*/

    var isInit: Boolean = false

    /*====================================围栏====================================*/
    val fenceUtils: FenceUtils by lazy {
        // Created on first access, which needs a non-null context and map; `onActivityCreated`
        // triggers that access after `setUpMap`. This fragment is passed in as the
        // `OnSetFenceSuccess` callback.
        FenceUtils(context!!, this.map, this)
    }
    /*====================================围栏====================================*/

    //是否已经设置了自己的定位
    private var isSettingMyLocationType: Boolean = false


    /**
     * Fills the shared `myLocationStyle` from the subclass hooks and hands it to the map. An icon
     * resource of 0 turns off the location dot, and the location type value 5 is passed unchanged.
     */
    private fun setupLocationStyle() {
        //设置自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(onSetLocationIconRes()))
        //是否显示定位图标
        myLocationStyle.showMyLocation(onSetLocationIconRes() != 0)
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(onSetLocationInterval())
        //定位模式
        myLocationStyle.myLocationType(5)
        //是否需要显示精度圈以及设置圆圈颜色，默认为半透明的蓝色。
        if (onIsShowCurLocationCircle()) {
            myLocationStyle.strokeColor(STROKE_COLOR)
            myLocationStyle.strokeWidth(0F)
            myLocationStyle.radiusFillColor(FILL_COLOR)
        }
        // Edits to `myLocationStyle` reach the map only through this call, so it stays after every
        // setter.
        this.map.setMyLocationStyle(myLocationStyle)
    }

    private fun setMapListener() {
        this.map.setOnMapLoadedListener(this)
        this.map.setOnMyLocationChangeListener(this)
        this.map.setOnCameraChangeListener(this)
        this.map.setOnMarkerClickListener(this)
        this.map.setOnInfoWindowClickListener(this)
        // Without this adapter the map never calls `getInfoWindow`/`getInfoContents`, so the
        // `onSetDiy…View` hooks stay unused.
        if (onIsDiyInfoWindow())
            this.map.setInfoWindowAdapter(this)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // `isInit` keeps a repeated `onActivityCreated` on the same instance from registering
        // listeners, fences and components twice. `setUpMap` runs before `onInitData`, so the
        // subclass sees a configured map.
        if (!isInit) {
            this.setUpMap()
            this.onInitData(savedInstanceState)
            // Bitwise OR combines the enter, exit and stayed trigger flags into one action mask.
            this.fenceUtils.setActivateAction(GeoFenceClient.GEOFENCE_IN or
                    GeoFenceClient.GEOFENCE_OUT or GeoFenceClient.GEOFENCE_STAYED)
            this.onInitComponent()
            isInit = true
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // `map` is a platform type from the SDK, so the null check guards a fragment whose map was
        // never created.
        if (this@MapFrgmant.map != null) {
            this@MapFrgmant.map.clear()
        }
        // `fenceUtils` is lazy, so this reuses the instance from `onActivityCreated`; if that step
        // never ran, this line builds one first.
        this.fenceUtils.clearFence()
    }

    /**
     * Open to overriding; an override that skips `super` loses the location style, the listeners
     * and the UI settings.
     */
    open fun setUpMap() {
        //设置定位点样式
        setupLocationStyle()
        //设置定位按钮是否显示
        this.map.isMyLocationEnabled = onIsMyLocationEnabled()
        //设置监听器
        setMapListener()
        //设置地图Ui参数
        val uiSettings = this.map.uiSettings
        onMapUiSetting(uiSettings)
    }

    //获取两点间的距离，单位米
    fun getDistance(@NonNull startLatLng: LatLng, @NonNull endLatLng: LatLng): Float {
        return MapCommonUtils.getDistance(startLatLng, endLatLng)
    }

    //移除所有的marker
    fun removeMarker(markerList: ArrayList<Marker>) {
        // Removes each marker from the map but leaves the list unchanged, so the caller still
        // holds the removed markers.
        for (marker in markerList) {
            removeMarker(marker)
        }
    }

    //移除单个marker
    fun removeMarker(marker: Marker) {
        marker.remove()
    }

    //添加一个自定义的Marker
    fun addMarker(lat: Double, lng: Double, @DrawableRes markerIconRes: Int): Marker {
        return MarkerUtils.addCustomMarkers(this@MapFrgmant.map, LatLng(lat, lng), markerIconRes)
    }

    //初始化加载自定义marker集合
    fun addCustomMarkers(latLngLists: List<LatLng>, @DrawableRes markerIconRes: Int): ArrayList<Marker> {
        return MarkerUtils.addCustomMarkers(this@MapFrgmant.map, latLngLists, markerIconRes)
    }

    //添加一个跳动的Marker
    fun addMarkerForJump(lat: Double, lng: Double, @DrawableRes markerIconRes: Int): Marker {
        return MarkerUtils.addMarkerForJump(this@MapFrgmant.map, LatLng(lat, lng), markerIconRes)
    }

    //添加可跳动的Marker集合
    fun addMarkerForJump(latLngLists: List<LatLng>, @DrawableRes markerIconRes: Int): ArrayList<Marker> {
        return MarkerUtils.addMarkerForJump(this@MapFrgmant.map, latLngLists, markerIconRes)
    }

    //添加一个Grow效果的Marker
    fun addMarkerForGrow(lat: Double, lng: Double, @DrawableRes markerIconRes: Int): Marker {
        return MarkerUtils.addMarkerForGrow(this@MapFrgmant.map, LatLng(lat, lng), markerIconRes)
    }

    //添加Grow效果的Marker集合
    fun addMarkerForGrow(latLngLists: List<LatLng>, @DrawableRes markerIconRes: Int): ArrayList<Marker> {
        return MarkerUtils.addMarkerForGrow(this@MapFrgmant.map, latLngLists, markerIconRes)
    }


    //设置地图移动到哪个位置，放大倍数为18
    fun moveMapToLocation(lat: Double, lng: Double) {
        // Does nothing until a location fix has set `curLatLng`, even though the target is given.
        // For example, `moveMapToLocation(30.0, 120.0)` before any fix is a no-op. The zoom
        // changes instantly, then the pan animates.
        if (curLatLng != null) {
            this.map.moveCamera(CameraUpdateFactory.zoomTo(18f))
            this.map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
        }
    }

    //设置地图移动到哪个位置，可自定放大倍数
    fun moveMapToLocation(lat: Double, lng: Double, zoom: Float) {
        if (curLatLng != null) {
            this.map.moveCamera(CameraUpdateFactory.zoomTo(zoom))
            this.map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
        }
    }


    //我的位置移动到地图中心
    fun myLocationToCenter() {
        // Pans at the current zoom level.
        if (curLatLng != null) {
            this@MapFrgmant.map.animateCamera(CameraUpdateFactory.newLatLng(curLatLng))
        }
    }

    /*公共方法配置整理====================================*/
    /**
     * 开启定位
     */
    open fun startLocation() {
        // Only recenters; location updates themselves are driven by `isMyLocationEnabled`, set in
        // `setUpMap`.
        myLocationToCenter()
    }

    /**
     * 清除所有围栏
     */
    open fun clearFence(){
        this.fenceUtils.clearFence()
    }
    /**
     * 以上是公共方法处理
     */


    override fun onCameraChange(position: CameraPosition) {
    }

    //地图加载完成的回调
    override fun onMapLoaded() {
        addMarkerInScreenCenter()
    }

    //地图加载完成后在屏幕中心添加标记
    private fun addMarkerInScreenCenter() {
        // With the hook returning false, `centerMarker` stays uninitialized.
        if (onIsSetCenterMarker())
            centerMarker = MarkerUtils.addMarkerInScreenCenter(this.map, onSetCenterMarkerIconRes())
    }

    /*监听器方法===========================================================*/

    fun isSettingMyLocationType() = this.isSettingMyLocationType

    /**
     * Passing false makes the next location callback zoom to 18 and recenter again.
     */
    fun setSettingMyLocationType(isSetting: Boolean) {
        this.isSettingMyLocationType = isSetting
    }
    //定位镙的经纬度发生改变时，既默认的定位点发生移动
    override fun onMyLocationChange(myLocation: Location?) {

        // A null location keeps the previous values. If the first callback is null, the zoom still
        // changes but centering is skipped because `curLatLng` is null, and the flag then keeps
        // later fixes from auto-centering.
        if (myLocation != null) {
            curLocationBunble = myLocation.extras
            // The "City" extra is read from the location bundle; a fix without it leaves an
            // empty city.
            curCity = curLocationBunble?.getString("City") ?: ""
            //定位信息、地址信息
            curLatLng = LatLng(myLocation.latitude, myLocation.longitude)
        }
        // Makes the zoom-and-center happen once per flag reset, so later fixes don't pull the
        // camera back after the user pans.
        if (!isSettingMyLocationType) {
            isSettingMyLocationType = true
            //设置地图层级，定位时的z值
            this.map.moveCamera(CameraUpdateFactory.zoomTo(18f))
            myLocationToCenter()
        }
    }


    //地图状态改变完成后，标记 跳动
    override fun onCameraChangeFinish(postion: CameraPosition) {
        if (onIsSetCenterMarker() && this::centerMarker.isInitialized)
            // centerMarker is lateinit and only assigned in onMapLoaded when onIsSetCenterMarker()
            // is true; a camera change before the map has loaded skips the jump.
            MarkerUtils.startMarkerJumpForCenterPoint(context!!, this.map, centerMarker)
    }


    //标记点跳动
    override fun onMarkerClick(marker: Marker?): Boolean {
        // Any marker click animates the center marker, not the clicked one. Returning false lets
        // the map run its default click handling.
        if (onIsSetCenterMarker())
            MarkerUtils.startMarkerJump(this.map, centerMarker)
        return false
    }


    override fun onInfoWindowClick(marker: Marker?) {
    }

    /*监听器方法===========================================================*/

    /*子类具体实现===========================================================*/
    //设置自己的infowindow的显示视图
    override fun getInfoContents(mark: Marker): View? {
        // The map uses this content only when `getInfoWindow` returns null, placing it inside the
        // default window frame.
        return onSetDiyInfoContentView(mark)
    }

    //设置自己的infowindow的内容
    override fun getInfoWindow(mark: Marker): View? {
        // A non-null view here replaces the whole window, and `getInfoContents` is then skipped.
        return onSetDiyInfoWindowView(mark)
    }

    //页面组件初始化
    abstract fun onInitComponent()

    //页面数据初始化
    abstract fun onInitData(savedInstanceState: Bundle?)

    //是否显示定位SDK Ui界面
    abstract fun onIsMyLocationEnabled(): Boolean

    //是否显示地图自定义infoWindow,显示自定义infoContentView
    abstract fun onIsDiyInfoWindow(): Boolean

    //设置地图 Ui配置参数 缩放按钮什么的
    abstract fun onMapUiSetting(uiSetting: UiSettings)

    //设置定位Ui点
    @DrawableRes
    abstract fun onSetLocationIconRes(): Int

    //设置定位显示频率
    abstract fun onSetLocationInterval(): Long

    //设置自己的infowindow的显示视图
    abstract fun onSetDiyInfoContentView(mark: Marker): View?

    //设置自己的infowindow的内容
    abstract fun onSetDiyInfoWindowView(mark: Marker): View?

    //设置中心监控点
    abstract fun onSetCenterMarkerIconRes(): Int
    /**
     * Queried on map load, on camera-finish and on marker click, so it should keep returning the
     * same answer.
     */
    abstract fun onIsSetCenterMarker():Boolean
    /**
     * Read only once, during `setupLocationStyle`.
     */
    abstract fun onIsShowCurLocationCircle(): Boolean
    /*子类具体实现===========================================================*/

}
