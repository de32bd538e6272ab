/*
 * Opens AMap's built-in navigation page for a start point, optional waypoints and an end point.
 * Each family of overloads funnels into one full method. The address-plus-LatLng overloads wrap
 * both points in Poi objects, and the overloads without waypoints pass null. startNavi sets the
 * theme and built-in voice before showing the route activity. startStraightNavi opens the page
 * type NAVI instead. startNaviForTruck builds an AMapCarInfo and always uses the DRIVER type. The
 * INaviInfoCallback is handed to AmapNaviPage, which reports navigation events to it.
 */
package com.valbeto.gd_alimap

import android.content.Context
import android.text.TextUtils

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviTheme
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapCarInfo

/**
 * <pre>
 *     desc    : 自定义导航
</pre> *
 */
object NaviUtils {

    /********************************************  开始导航  ***************************************************************************************************************************************/
    fun startNavi(context: Context,
                  iNaviInfoCallback: INaviInfoCallback,
                  naviType: AmapNaviType,
                  naviTheme: AmapNaviTheme,
                  startAddress: String, startLatlng: LatLng,
                  endAddress: String, endLatlng: LatLng) {
        // Wraps each address and coordinate in a Poi, then delegates to the Poi overload, which in
        // turn passes null waypoints.
        startNavi(context, iNaviInfoCallback, naviType, naviTheme, Poi(startAddress, startLatlng, ""), Poi(endAddress, endLatlng, ""))
    }

    /************************************************************************************************************************************/

    fun startNavi(context: Context, iNaviInfoCallback: INaviInfoCallback, naviType: AmapNaviType, naviTheme: AmapNaviTheme, startAddress: String, startLatlng: LatLng, wayPoint: List<Poi>?, endAddress: String, endLatlng: LatLng) {
        // Same wrapping as above, but keeps the caller's waypoint list, which may be null.
        startNavi(context, iNaviInfoCallback, naviType, naviTheme, Poi(startAddress, startLatlng, ""), wayPoint, Poi(endAddress, endLatlng, ""))
    }

    /************************************************************************************************************************************/

    fun startNavi(context: Context,
                  iNaviInfoCallback: INaviInfoCallback,
                  naviType: AmapNaviType,
                  naviTheme: AmapNaviTheme,
                  startPoi: Poi, endPoi: Poi) {
        // Null waypoints mean a direct route from start to end with no intermediate stops.
        startNavi(context, iNaviInfoCallback, naviType, naviTheme, startPoi, null, endPoi)
    }

    /************************************************************************************************************************************/

    fun startNavi(context: Context,
                  iNaviInfoCallback: INaviInfoCallback,
                  naviType: AmapNaviType,
                  naviTheme: AmapNaviTheme,
                  startPoi: Poi, wayPoint: List<Poi>?, endPoi: Poi) {
        // The caller's naviType and theme decide the navigation mode and the page colours.
        val params = AmapNaviParams(startPoi, wayPoint, endPoi, naviType)
                .setTheme(naviTheme)
        params.isUseInnerVoice = true//设置是否使用内置语音播放
        // Launches with the application context rather than the caller's context.
        AmapNaviPage.getInstance().showRouteActivity(context.applicationContext, params, iNaviInfoCallback)
    }

    /********************************************  货车导航  ***************************************************************************************************************************************/

    fun startNaviForTruck(context: Context,
                          iNaviInfoCallback: INaviInfoCallback,
                          naviType: AmapNaviType,
                          naviTheme: AmapNaviTheme,
                          startPoi: Poi,
                          wayPoint: List<Poi>?,
                          endPoi: Poi,
                          carNumber: String?,
                          vehicleSize: String?,
                          vehicleLoad: String?,
                          vehicleWeight: String?,
                          vehicleLength: String?,
                          vehicleWidth: String?,
                          vehicleHeight: String?,
                          vehicleAxis: String?) {
        // Every call uses the same carType value; vehicleAxis is set separately below and does not
        // change it.
        val carInfo = AMapCarInfo()
        carInfo.setCarType("1")//设置车辆类型行驶路线规划，在驾车/货车导航页面显示。1：两轴货车、2：三轴货车、3：四轴货车、4：五轴货车、5：六轴货车、6：七轴货车、7：八轴货车、8：两轴客车、9：三轴客车、A：四轴客车、B：五轴客车
        // TextUtils.isEmpty is true for null or "", so each vehicle field is set only when the
        // caller gives a non-empty value. Omitted fields keep whatever AMapCarInfo holds by
        // default.
        if (!TextUtils.isEmpty(carNumber))
            carInfo.carNumber = carNumber//设置车牌
        if (!TextUtils.isEmpty(vehicleSize))
            carInfo.vehicleSize = vehicleSize//设置货车是限高(当carType为货车时,该字段必填)可通过参考高德开发者"货车限行规则选项配置工具"查询 : 0-加载规划插件中的车型库；1-微型车;2-小型车;3-中型车;4-大型车；只在导航插件中生效的配置,传入其他值,则使用语音合成
        if (!TextUtils.isEmpty(vehicleLoad))
            carInfo.vehicleLoad = vehicleLoad//设置货车核定载重,单位为吨(当carType为货车时,该字段必填)
        if (!TextUtils.isEmpty(vehicleWeight))
            carInfo.vehicleWeight = vehicleWeight//设置货车重量,单位为吨(当carType为货车时,该字段必填)
        if (!TextUtils.isEmpty(vehicleLength))
            carInfo.vehicleLength = vehicleLength//设置货车长度,单位为米(当carType为货车时,该字段必填)
        if (!TextUtils.isEmpty(vehicleWidth))
            carInfo.vehicleWidth = vehicleWidth//设置货车宽度,单位为米(当carType为货车时,该字段必填)
        if (!TextUtils.isEmpty(vehicleHeight))
            carInfo.vehicleHeight = vehicleHeight//设置货车高度,单位为米(当carType为货车时,该字段必填)
        if (!TextUtils.isEmpty(vehicleAxis))
            carInfo.vehicleAxis = vehicleAxis//设置货车轴数,(当carType为货车时,该字段必填)
        // Both the load switch and restriction avoidance are turned on for every truck route.
        carInfo.setVehicleLoadSwitch(true)//设置货车装载物体开关
        carInfo.setRestriction(true)//设置限行规避开关
        // The type is fixed to DRIVER here, so the naviType argument has no effect on truck
        // routes.
        val params = AmapNaviParams(startPoi, wayPoint, endPoi, AmapNaviType.DRIVER)
        params.setCarInfo(carInfo)
        params.setTheme(naviTheme)
        // Unlike startNavi, the caller's context is passed as given, and built-in voice is not set
        // here.
        AmapNaviPage.getInstance().showRouteActivity(context, params, iNaviInfoCallback)
    }
    /********************************************  开始无路算路导航  ***************************************************************************************************************************************/
    fun startStraightNavi(context: Context,
                          iNaviInfoCallback: INaviInfoCallback,
                          naviType: AmapNaviType,
                          startAddress: String, startLatlng: LatLng,
                          endAddress: String, endLatlng: LatLng) {
        // Wraps the addresses and coordinates in Poi objects and passes no waypoints.
        startStraightNavi(context, iNaviInfoCallback, naviType, Poi(startAddress, startLatlng, ""), Poi(endAddress, endLatlng, ""))
    }


    /************************************************************************************************************************************/
    fun startStraightNavi(context: Context, iNaviInfoCallback: INaviInfoCallback, naviType: AmapNaviType, startAddress: String, startLatlng: LatLng, wayPoint: List<Poi>?, endAddress: String, endLatlng: LatLng) {
        // Keeps the caller's waypoint list, which may be null, after wrapping both end points in
        // Poi objects.
        startStraightNavi(context, iNaviInfoCallback, naviType, Poi(startAddress, startLatlng, ""), wayPoint, Poi(endAddress, endLatlng, ""))

    }

    /************************************************************************************************************************************/
    fun startStraightNavi(context: Context,
                          iNaviInfoCallback: INaviInfoCallback,
                          naviType: AmapNaviType,
                          startPoi: Poi, endPoi: Poi) {
        // Null waypoints give a straight start-to-end request.
        startStraightNavi(context, iNaviInfoCallback, naviType, startPoi, null, endPoi)
    }

    /************************************************************************************************************************************/
    fun startStraightNavi(context: Context,
                          iNaviInfoCallback: INaviInfoCallback,
                          naviType: AmapNaviType,
                          startPoi: Poi,
                          wayPoint: List<Poi>?,
                          endPoi: Poi) {
        // The extra AmapPageType.NAVI argument chooses which page opens first. No theme is set, so
        // the page uses its default look.
        val params = AmapNaviParams(startPoi, wayPoint, endPoi, naviType, AmapPageType.NAVI)
        params.isUseInnerVoice = true
        AmapNaviPage.getInstance().showRouteActivity(context.applicationContext, params, iNaviInfoCallback)
    }

}
