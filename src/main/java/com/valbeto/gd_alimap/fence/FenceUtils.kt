/*
 * Creates AMap geofences through a GeoFenceClient and reports each created fence to a listener,
 * which can then draw it on the map. Fences are added as circles or polygons; the client's
 * creation callback posts a Message to a Handler, which either reports a failure code or starts
 * drawFence2Map. drawFence2Map walks every fence collected so far and reports only those whose
 * fenceId it has not yet seen. The listener can then call drawCircleFence or drawPolygonFence,
 * which choose a Draw2MapUtils call by fence type.
 */
package com.valbeto.gd_alimap.fence

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.fence.GeoFenceListener
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.valbeto.gd_alimap.Draw2MapUtils

import java.lang.ref.WeakReference

class FenceUtils(
    context: Context,
    val map: AMap,
    val listener: OnSetFenceSuccess
) :
    GeoFenceListener {
    companion object {
        /**
         * Used as the action of the single pending intent created in init, so every fence added
         * through this client shares it.
         */
        val GEOFENCE_BROADCAST_ACTION = "com.example.geofence.round"
    }


    val TAG = "FenceUtils"
    /**
     * Built lazily on first use in init, after weakReferenceContext has been assigned, and uses
     * the application context rather than the passed context.
     */
    val fenceClient by lazy {
        val applicationContext = weakReferenceContext.get()!!.applicationContext
        GeoFenceClient(applicationContext)
    }
    /**
     * Collects the fences from every successful create callback; removeGeoFence does not clear it.
     */
    val fenceList = mutableListOf<GeoFence>()

    var weakReferenceContext: WeakReference<Context> = WeakReference(context)

    /**
     * Keyed by fenceId and filled only by drawFence2Map, it marks fences already reported so later
     * runs skip them.
     */
    val fenceMap = HashMap<String, GeoFence>()

    private lateinit var handler: Handler
    /**
     * Guards the loop in drawFence2Map so two drawing threads do not walk fenceList and fenceMap
     * at the same time.
     */
    var lock = Any()

    /**
     * Sets the shared pending intent, this object as the create listener, and entry as the default
     * trigger; setActivateAction can change the trigger later.
     */
    init {
        // 创建的围栏都是这个 pendingIntent
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION)
        // 设置回调监听
        fenceClient.setGeoFenceListener(this)
        // 设置触发围栏行为
        fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN)

        // A Handler built with no Looper uses the constructing thread's Looper, so create results
        // are handled on that thread rather than the callback's thread; what 0 means success and 1
        // means failure with the code in arg1.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        val customId = msg.obj as String
                        // Starts a pass over every collected fence, not only the ones created
                        // under this customId.
                        drawFence2Map()
                    }
                    1 -> {
                        Log.e(TAG, "handleMessage：添加围栏失败 ${msg.arg1}")
                        // Failures carry a null fence and an empty customId, so listeners must
                        // check isSuccess before reading the fence.
                        listener.onFenceResult(this@FenceUtils, false, null, "", msg.arg1)
                    }
                }
            }
        }
    }

    /**
     * 接口回调函数
     */
    override fun onGeoFenceCreateFinished(geoFenceList: MutableList<GeoFence>?, errorCode: Int, customID: String?) {
        val message = Message.obtain()

        if (errorCode == GeoFence.ADDGEOFENCE_SUCESS) {
            // A successful result is expected to carry a non-null list; its fences are added
            // before the draw pass is posted, so that pass sees them.
            fenceList.addAll(geoFenceList!!)
            message.obj = customID
            message.what = 0
        } else {
            message.arg1 = errorCode
            message.what = 1
        }
        handler.sendMessage(message)
    }

    /**
     * 清除围栏
     */
    fun clearFence() {
        removeGeoFence()
    }

    /**
     * 移除全部围栏
     */
    fun removeGeoFence() {
        // Removes fences from the client only; fenceList and fenceMap keep their entries.
        fenceClient?.removeGeoFence()
    }


    fun addCircleFence(customId: String, lat: Double, lng: Double, fenceRadius: Float) {
        // Latitude goes first into DPoint, matching the LatLng overload below.
        val center = DPoint(lat, lng)
        fenceClient.addGeoFence(center, fenceRadius, customId)
    }

    fun addCircleFence(customId: String, latLng: LatLng, fenceRadius: Float) {
        val center = DPoint(latLng.latitude, latLng.longitude)
        fenceClient.addGeoFence(center, fenceRadius, customId)
    }

    /**
     * Replaces the entry trigger set in init for this client.
     */
    fun setActivateAction(action: Int) {
        fenceClient.setActivateAction(action)
    }

    fun addPolygonFence(customId: String, pointLatLngList: List<LatLng>) {
        // With fewer than 3 points nothing is sent to the client, so no create callback follows
        // and the listener is not told.
        if (pointLatLngList.size < 3) {
            Log.e(TAG, "addPolygonFence：多边形需要3点以上")
            return
        }

        val polygoonOptions = PolygonOptions()
        for (latlng in pointLatLngList) {
            polygoonOptions.add(latlng)
        }
        //创建多边形围栏的点集合。
        val pointList: MutableList<DPoint> = ArrayList<DPoint>()
        // Points are read back from the PolygonOptions and converted to DPoint in the same order
        // they were given.
        val latLngList = polygoonOptions.points
        for (latLng in latLngList) {
            pointList.add(DPoint(latLng.latitude, latLng.longitude))
        }
        //创建多边形围栏的对象
        fenceClient.addGeoFence(pointList, customId)
    }

    /**
     * 绘制本地所有围栏
     */
    fun drawFence2Map() {
        // Each call starts a new thread, so listener callbacks from this pass run off the
        // Handler's thread; any Throwable, including one thrown by the listener, ends the pass
        // silently.
        object : Thread() {
            override fun run() {
                try {
                    synchronized(lock) {
                        if (fenceList == null || fenceList.isEmpty()) return

                        for (geoFence in fenceList) {
                            // Example: after a first create adds fences A and B, both are
                            // reported; after a second adds C, the list holds A, B and C but only
                            // C is reported.
                            if (fenceMap.containsKey(geoFence.fenceId)) continue

                            listener.onFenceResult(this@FenceUtils, true, geoFence, geoFence.customId, 0)
                            fenceMap[geoFence.fenceId] = geoFence
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }.start()
    }

    /**
     * desc:绘制圆形围栏
     */
    fun drawCircleFence(
        fence: GeoFence,
        strokeWidthCircle: Float,
        strokeColorCircle: Int,
        fillColorCircle: Int
    ) {
        // The polygon style values are zeros because only circle-drawn types use the circle
        // arguments.
        drawFence(fence, strokeWidthCircle, strokeColorCircle, fillColorCircle, 0F, 0, 0)
    }

    fun drawPolygonFence(
        fence: GeoFence,
        strokeWidthPolygon: Float,
        strokeColorPolygon: Int,
        fillColorPolygon: Int
    ) {
        drawFence(fence, 0F, 0, 0, strokeWidthPolygon, strokeColorPolygon, fillColorPolygon)
    }

    /**
     * desc:绘制围栏到地图上
     */
    private fun drawFence(
        fence: GeoFence, strokeWidthCircle: Float, strokeColorCircle: Int, fillColorCircle: Int
        , strokeWidthPolygon: Float, strokeColorPolygon: Int, fillColorPolygon: Int
    ) {
        // POI fences are drawn as circles and district fences as polygons; any other type draws
        // nothing.
        when (fence.type) {
            GeoFence.TYPE_ROUND -> {//圆形
                Draw2MapUtils.drawCircle(
                    map,
                    fence,
                    strokeWidthCircle,
                    strokeColorCircle,
                    fillColorCircle
                )
            }
            GeoFence.TYPE_POLYGON -> {//多边形
                Draw2MapUtils.drawPolygon(
                    map,
                    fence,
                    strokeWidthPolygon,
                    strokeColorPolygon,
                    fillColorPolygon
                )
            }
            GeoFence.TYPE_AMAPPOI -> {//POI
                Draw2MapUtils.drawCircle(
                    map,
                    fence,
                    strokeWidthCircle,
                    strokeColorCircle,
                    fillColorCircle
                )
            }
            GeoFence.TYPE_DISTRICT -> {// 行政区
                Draw2MapUtils.drawPolygon(
                    map,
                    fence,
                    strokeWidthPolygon,
                    strokeColorPolygon,
                    fillColorPolygon
                )
            }
        }

    }

    /**
     * Called with isSuccess true, the fence, its customId and code 0 for each newly reported
     * fence, or with false, null, an empty customId and the error code on a failed create.
     */
    interface OnSetFenceSuccess {
        fun onFenceResult(
            curFenceUtil: FenceUtils,
            isSuccess: Boolean, curFence: GeoFence?, customId: String?, errorCode: Int
        )
    }


}
