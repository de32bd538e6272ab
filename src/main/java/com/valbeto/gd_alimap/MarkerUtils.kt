/*
 * Places markers on an AMap and runs their animations. Each add method builds MarkerOptions from a
 * drawable resource and a position, calls map.addMarker, and returns the new marker. The list
 * overloads loop over the single-point overloads and return the markers in input order. The grow
 * and jump variants start an animation right after adding, so the marker is already on the map
 * when it animates. The jump animations convert between screen pixels and LatLng through the map's
 * projection at call time, so their start point depends on the camera at that moment.
 */
package com.valbeto.gd_alimap

import android.content.Context
import android.os.SystemClock
import android.support.annotation.DrawableRes
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.maps.model.animation.TranslateAnimation

/**
 * <pre>
 *     desc    : Marker绘制
</pre> *
 */
object MarkerUtils {
    /**
     * 移除 Maker
     *
     * @param map
     * @param marker
     */
    fun removeMarker(map: AMap, marker: Marker) {
        marker.remove()
    }
    /********************************************  添加 Marker  ***************************************************************************************************************************************/
    /**
     * 添加图标Marker
     *
     * @param map
     * @param latLngLists      坐标集
     * @param markerIconRes    图标资源
     * @return
     */
    fun addCustomMarkers(map: AMap,
                         latLngLists: List<LatLng>,
                         @DrawableRes markerIconRes: Int): ArrayList<Marker> {
        // An empty list adds nothing and returns an empty list; duplicate points each get their
        // own marker.
        val result = ArrayList<Marker>()
        for (latLng in latLngLists)
            result.add(addCustomMarkers(map, latLng, markerIconRes))
        return result
    }

    /**
     * 添加图标Marker
     *
     * @param map
     * @param latLng           坐标
     * @param markerIconRes    图标资源
     * @return
     */
    fun addCustomMarkers(map: AMap,
                         latLng: LatLng,
                         @DrawableRes markerIconRes: Int): Marker {
        // draggable(true) lets the user move the marker by long-press drag.
        val options = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(markerIconRes))
                .draggable(true)
        return map.addMarker(options)
    }

    /**
     * 添加图标及信息Marker
     *
     * @param map
     * @param latLng              坐标
     * @param markerIconRes       图标资源
     * @param infoWindowTitle     弹层标题
     * @param infoWindowSnippet   弹层内容
     * @param markerInfo          绑定的信息
     * @return
     */
    fun addCustomMarkers(map: AMap,
                         latLng: LatLng,
                         @DrawableRes markerIconRes: Int,
                         infoWindowTitle: String,
                         infoWindowSnippet: String,
                         markerInfo: Any?): Marker {
        val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(markerIconRes))
                .position(latLng)
                .title(infoWindowTitle)
                .snippet(infoWindowSnippet)
                .draggable(true)
        val marker = map.addMarker(options)
        // Binds arbitrary caller data to the marker so click or info-window handlers can read it
        // back from marker.object; null is accepted.
        marker.`object` = markerInfo
        return marker
    }

    /**
     * 在map中心位置添加Marker
     *
     * @param map
     * @param markerIconRes 图标资源
     * @return
     */
    fun addMarkerInScreenCenter(map: AMap, @DrawableRes markerIconRes: Int): Marker {
        // The camera target is the LatLng at the centre of the map view; converting it to screen
        // pixels gives the view's centre point.
        val latLng = map.cameraPosition.target
        val screenPosition = map.projection.toScreenLocation(latLng)
        // Anchor (0.5, 0.5) centres the icon on its position, so the icon's middle sits exactly on
        // the centre pixel set below.
        val marker = map.addMarker(MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(markerIconRes)))
        // Positions the marker by the pixel point rather than by LatLng.
        marker.setPositionByPixels(screenPosition.x, screenPosition.y)
        return marker
    }

    /********************************************  添加Marker动画  ***************************************************************************************************************************************/
    /*
     * @param map
     * @param latLngLists
     * @param markerIconRes
     */
    fun addMarkerForGrow(map: AMap, latLngLists: List<LatLng>, @DrawableRes markerIconRes: Int): ArrayList<Marker> {
        val result = ArrayList<Marker>()
        for (latLng in latLngLists)
            result.add(addMarkerForGrow(map, latLng, markerIconRes))
        return result
    }

    /*
     * @param map
     * @param latLng
     * @param markerIconRes
     */
    fun addMarkerForGrow(map: AMap, latLng: LatLng, @DrawableRes markerIconRes: Int): Marker {
        val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(markerIconRes))
                .position(latLng)
        val marker = map.addMarker(options)
        //添加生长动画
        startGrowAnimation(marker)
        return marker
    }

    //添加跳动动画
    fun addMarkerForJump(map: AMap, latLngLists: List<LatLng>, @DrawableRes markerIconRes: Int): ArrayList<Marker> {
        val result = ArrayList<Marker>()
        for (latLng in latLngLists)
            result.add(addMarkerForJump(map, latLng, markerIconRes))
        return result
    }

    fun addMarkerForJump(map: AMap, latLng: LatLng, @DrawableRes markerIconRes: Int): Marker {
        val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(markerIconRes))
                .position(latLng)
        val marker = map.addMarker(options)
        startMarkerJump(map, marker)
        return marker
    }

    //开始 Marker 跳动动画
    fun startMarkerJump(aMap: AMap, marker: Marker) {
        // Handler() with no argument binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        val handler = android.os.Handler()
        val start = SystemClock.uptimeMillis()
        val proj = aMap.projection
        val markerLatlng = marker.position
        // The start point is the marker's screen position moved 100 pixels up, converted back to
        // LatLng; the marker then falls from there to its real position.
        val markerPoint = proj.toScreenLocation(markerLatlng)
        markerPoint.offset(0, -100)
        val startLatLng = proj.fromScreenLocation(markerPoint)
        val duration = 1500

        val interpolator = BounceInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                // t goes from 0 toward 1 over 1500 ms, shaped by the bounce curve. At elapsed 0, t
                // is 0 and the marker sits at startLatLng; near 1500 ms, t reaches 1 and the
                // marker is back at markerLatlng.
                val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                // Linear blend of the two LatLngs by t; t = 0.5 puts the marker halfway between
                // the raised point and its real position.
                val lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude
                val lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude
                marker.setPosition(LatLng(lat, lng))
                // Re-posts itself about every 16 ms until t reaches 1, so the loop ends by itself
                // once the bounce settles.
                if (t < 1.0) {
                    handler.postDelayed(this, 16)
                }
            }
        })
    }

    fun startMarkerJumpForCenterPoint(context: Context, map: AMap, marker: Marker) {
        val markerLatlng = marker.position
        val markerPoint = map.projection.toScreenLocation(markerLatlng)
        // Moves the screen point up by MapCommonUtils.dip2px of 125f, then converts it back to
        // LatLng as the animation's target.
        markerPoint.offset(0, -MapCommonUtils.dip2px(context, 125f))
        val startLatLng = map.projection.fromScreenLocation(markerPoint)
        val transAnimation = TranslateAnimation(startLatLng)
        // The curve rises from 0 to 0.5 and back to 0. Worked values: input 0.25 gives 0.375,
        // input 0.5 gives 0.5, input 0.75 gives about 0.067, and input 1 gives 0. The marker goes
        // at most halfway toward the raised point and ends where it started.
        transAnimation.setInterpolator(Interpolator { input ->
            if (input <= 0.5) {
                return@Interpolator (.5f - 2 * (.5 - input) * (.5 - input)).toFloat()
            }else {
                return@Interpolator (.5f - Math.sqrt(((input - .5f) * (1.5f - input)).toDouble())).toFloat()
            }
        });
        transAnimation.setDuration(600);//动画时间
        marker.setAnimation(transAnimation);
        marker.startAnimation();
    }


    fun startGrowAnimation(growMarker: Marker) {
        // Scales both axes from 0 to 1, so the icon grows from a point to full size linearly over
        // 1000 ms.
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f)
        scaleAnimation.setInterpolator(LinearInterpolator())//设置动画播放的插值器
        scaleAnimation.setDuration(1000)
        growMarker.setAnimation(scaleAnimation)
        growMarker.startAnimation()
    }
}
