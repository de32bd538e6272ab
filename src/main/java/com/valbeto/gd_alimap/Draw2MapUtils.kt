/*
 * Adds polygons, circles and polylines to an AMap using the stroke width and colours the caller
 * supplies, and returns the added overlay so it can be kept. The GeoFence overloads turn the
 * fence's DPoint or centre data into LatLng values and then use the same AMap add calls. The
 * two-point line overload builds a list and repeats the steps of the list-based one.
 */
package com.valbeto.gd_alimap

import android.util.Log

import com.amap.api.fence.GeoFence
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions

object Draw2MapUtils {
    val TAG = "Draw2MapUtils"
    val ErrorTip = "绘制图形错误："

    //绘制多边形
    fun drawPolygon(map: AMap, pointLatLngList: List<LatLng>, strokeWidth: Float,strokeColor: Int, fillColor: Int): Polygon? {
        // Fewer than three points cannot enclose an area, so the error is logged and null is
        // returned without adding anything, and callers must handle null.
        if (pointLatLngList.size < 3) {
            Log.e(TAG, ErrorTip+"多边形需要3点以上")
            return null
        }
        var polygonOptions = PolygonOptions()
        for (p in pointLatLngList) {
            polygonOptions.add(p)
        }
        return map.addPolygon(polygonOptions.strokeWidth(strokeWidth).strokeColor(strokeColor).fillColor(fillColor))
    }
    /**
     * Draws one separate polygon for each point list in the fence, so a fence with several rings
     * gives several overlays, and none of the resulting Polygon objects are returned to the
     * caller.
     */
    fun drawPolygon(map: AMap, fence: GeoFence,strokeWidth: Float,strokeColor: Int,fillColor: Int) {
        val pointList: List<List<DPoint>>? = fence.pointList
        if (pointList == null || pointList.isEmpty()) {
            return
        }
        for (subList in pointList) {
            val lstLatlng: MutableList<LatLng> = ArrayList()
            val op = PolygonOptions()
            for (point in subList) {
                // Converts each DPoint from the location library into the maps LatLng type,
                // passing latitude first.
                lstLatlng.add(LatLng(point.getLatitude(), point.getLongitude()))
            }
            op.addAll(lstLatlng)
            op.strokeWidth(strokeWidth)// 线宽
                .strokeColor(strokeColor) // 边框颜色
                .fillColor(fillColor) // 填充颜色
            map.addPolygon(op)
        }
    }

    //绘制圆形
    fun  drawCircle(map: AMap,centerPoint: LatLng,radius: Double,strokeWidth: Float
                    ,strokeColor: Int,fillColor: Int): Circle {
        val circle = map.addCircle(
            CircleOptions().center(centerPoint)
                .radius(radius)
                .strokeWidth(strokeWidth)
                .strokeColor(strokeColor)
                .fillColor(fillColor)
        )
        return circle
    }
    fun  drawCircle(map: AMap,fence: GeoFence,strokeWidth: Float
                    ,strokeColor: Int,fillColor: Int): Circle {
        // Uses only the fence centre and radius, and passes fence.radius through unchanged as the
        // circle radius.
        val circle = drawCircle(map,LatLng(fence.center.latitude, fence.center.longitude)
            ,fence.radius,strokeWidth,strokeColor,fillColor)
        return circle
    }

    //绘制折线
    fun  drawLine(map: AMap,latLngs: List<LatLng>, lineWidth: Float,lineColor: Int): Polyline {
        var polylineOptions = PolylineOptions()
        polylineOptions.width(lineWidth).addAll(latLngs).color(lineColor)
        val polyline: Polyline = map.addPolyline(polylineOptions)
        return polyline
    }
    /**
     * Gives the same result as the list overload called with a list holding just the start and end
     * points.
     */
    fun  drawLine(map: AMap,startLatLng: LatLng,endLatLng:LatLng, lineWidth: Float,lineColor: Int): Polyline {
        val latLngs = mutableListOf<LatLng>()
        latLngs.add(startLatLng)
        latLngs.add(endLatLng)
        var polylineOptions = PolylineOptions()
        polylineOptions.width(lineWidth).addAll(latLngs).color(lineColor)
        val polyline: Polyline = map.addPolyline(polylineOptions)
        return polyline
    }


}
