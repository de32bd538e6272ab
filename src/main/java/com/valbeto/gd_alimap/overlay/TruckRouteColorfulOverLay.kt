package com.valbeto.gd_alimap.overlay

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.TruckPath
import com.valbeto.gd_alimap.MapCommonUtils

/**
 * Draws one truck route path on the map: its line (coloured by traffic per segment when colourful,
 * else one colour), a node marker at the start of each step and a marker at each through point.
 * Start and end markers are left to the caller.
 */
class TruckRouteColorfulOverLay(context: Context?,
                                private val map: AMap,
                                private val path: TruckPath,
                                private val startPoint: LatLonPoint,
                                private val endPoint: LatLonPoint,
                                private val throughPoints: List<LatLonPoint>?) {

    /** Line width in px: 6 dp, or 18 px without a context. */
    private val lineWidth: Float = if (context != null) MapCommonUtils.dip2px(context, 6f).toFloat() else 18f

    /**
     * Both flags are read only in addToMap, so set them before calling it.
     */
    private var isNodeIconVisible = true
    private var isColorfulLine = true

    private val polylines = ArrayList<Polyline>()
    private val markers = ArrayList<Marker>()

    fun setNodeIconVisibility(visible: Boolean) {
        isNodeIconVisible = visible
    }

    fun setIsColorfulline(isColorful: Boolean) {
        isColorfulLine = isColorful
    }

    fun addToMap() {
        val allPoints = ArrayList<LatLng>()
        allPoints.add(toLatLng(startPoint))
        // allPoints runs from startPoint through every step's points to endPoint, in path order.
        for (step in path.steps) {
            val stepPoints = step.polyline.map { toLatLng(it) }
            // The node marker sits on the first point of each step. A step with no points gets
            // none.
            if (isNodeIconVisible && stepPoints.isNotEmpty()) {
                markers.add(map.addMarker(MarkerOptions().position(stepPoints[0])))
            }
            allPoints.addAll(stepPoints)
            // In colourful mode only the TMC segments are drawn. A step without TMCs, and the
            // stretches to startPoint and endPoint, get no line.
            if (isColorfulLine) {
                // One polyline per traffic segment, in the colour of its status.
                for (tmc in step.getTMCs()) {
                    addLine(tmc.polyline.map { toLatLng(it) }, getTrafficColor(tmc.status))
                }
            }
        }
        allPoints.add(toLatLng(endPoint))
        if (!isColorfulLine) {
            addLine(allPoints, COLOR_DEFAULT)
        }
        // Through-point markers are added even when node icons are hidden.
        throughPoints?.forEach {
            markers.add(map.addMarker(MarkerOptions().position(toLatLng(it))))
        }
    }

    /**
     * Takes off everything that every earlier addToMap put on the map. The lists end up empty, so
     * a second call does nothing.
     */
    fun removeFromMap() {
        for (polyline in polylines) polyline.remove()
        polylines.clear()
        for (marker in markers) marker.remove()
        markers.clear()
    }

    private fun addLine(points: List<LatLng>, color: Int) {
        // Fewer than two points make no line, e.g. a one-point TMC segment is skipped.
        if (points.size < 2) return
        // Kept so that removeFromMap can take the line off again.
        polylines.add(map.addPolyline(PolylineOptions().addAll(points).width(lineWidth).color(color)))
    }

    private fun toLatLng(point: LatLonPoint) = LatLng(point.latitude, point.longitude)

    companion object {
        val COLOR_DEFAULT = Color.parseColor("#537EDC")

        /**
         * Traffic status text of a segment to its line colour; unknown status keeps the default.
         */
        fun getTrafficColor(status: String?): Int = when (status) {
            "畅通" -> Color.parseColor("#00BA1F")
            "缓行" -> Color.parseColor("#FFBA00")
            "拥堵" -> Color.parseColor("#F31D20")
            "严重拥堵" -> Color.parseColor("#A8090B")
            else -> COLOR_DEFAULT
        }
    }
}
