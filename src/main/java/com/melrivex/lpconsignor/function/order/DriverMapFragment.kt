/*
 * Draws a driver's position as one avatar marker on a MapFrgmant map and opens the dialer for the
 * driver when the marker is tapped. addDriverMarker takes the first entry of a location result,
 * removes the previous marker through clearMarker, and passes entries with a positive latitude to
 * setDriverMarker. setDriverMarker renders the marker_driver_avatar layout into the marker icon
 * and stores the marker in newDriverMarkerList with its bean attached. It does this at once when
 * there is no avatar URL, or after Glide delivers the image. onMarkerClick reads that attached
 * bean back to get the phone number, while the other overrides configure the base map.
 */
package com.melrivex.lpconsignor.function.order

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.amap.api.fence.GeoFence
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valbeto.frame.base.utils.AppIntentUtils
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.gd_alimap.MapFrgmant
import com.valbeto.gd_alimap.fence.FenceUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.function.order.mvvm.DriverLocationDataModel
import com.melrivex.lpconsignor.function.order.mvvm.DriverLocationDataModelBean
import com.melrivex.lpconsignor.manager.GlideManager

import java.util.ArrayList

class DriverMapFragment : MapFrgmant() {
    /**
     * 单个覆盖物
     */
    var newDriverMarkerList: Marker? = null

    /**
     * Callback shape for handing over a list of markers.
     */
    interface OnLoadFriendListBeanListener {
        fun complete(newFriendMarkerList: ArrayList<Marker>)
    }



    override fun onInitComponent() {


    }


    override fun onInitData(savedInstanceState: Bundle?) {

    }

    override fun onIsMyLocationEnabled(): Boolean {
        return true
    }

    override fun onIsShowCurLocationCircle(): Boolean {
        return true
    }

    override fun onSetLocationIconRes(): Int {
        return R.mipmap.mylocation
    }

    override fun onSetCenterMarkerIconRes(): Int {
        // 0 is not a valid Android resource id, and it is paired with onIsSetCenterMarker
        // returning false.
        return 0
    }

    override fun onSetLocationInterval(): Long {
        return 5000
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


    override fun onIsSetCenterMarker(): Boolean {
        return false
    }


    override fun onMapUiSetting(uiSetting: UiSettings) {
        // The two buttons are switched off through getMap(), while tilt is switched off on the
        // passed settings object.
        getMap().uiSettings.isMyLocationButtonEnabled = false
        getMap().uiSettings.isZoomControlsEnabled = false
        uiSetting.isTiltGesturesEnabled = false

    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        super.onMarkerClick(marker)
        // A marker with no attached object just hides its info window. Only a marker carrying a
        // DriverLocationDataModelBean starts a call, and every path returns false.
        if (marker!!.getObject() == null) {
            marker.hideInfoWindow()
            return false
        }
        if (marker.getObject() is DriverLocationDataModelBean) {
            // Dialing needs an activity, so the call is skipped when AppManager reports no current
            // one.
            if (AppManager.currentActivity() != null) {
                AppIntentUtils.gotoCallNum(AppManager.currentActivity()!!, (marker.getObject() as DriverLocationDataModelBean).mobile, false)
            }
            return false
        }
        return false
    }

    override fun onFenceResult(curFenceUtil: FenceUtils, isSuccess: Boolean, curFence: GeoFence?, customId: String?, errorCode: Int) {

    }

    fun addDriverMarker(data: DriverLocationDataModel) {
        data.apply {
            // An empty list leaves the current marker in place. A non-empty one clears it first,
            // even if its entry is then rejected.
            if (!this.lists.isEmpty()) {
                clearMarker()

                this.lists[0].apply {
                    // Only the first entry is used. For example, lat "0" or "" removes the old
                    // marker and adds none, while lat "31.2" reaches setDriverMarker.
                    if (!TextUtils.isEmpty(this.lat) && this.lat.toDouble()>0)
                        setDriverMarker(this)
                }
            }
        }
    }
    fun clearMarker(){
        newDriverMarkerList?.remove()
    }



    /**
     * 设置司机覆盖物
     */
    fun setDriverMarker(data: DriverLocationDataModelBean) {

        // Inflated with no parent because it is only rendered into a bitmap by
        // BitmapDescriptorFactory.fromView and never attached to the view hierarchy.
        val markerView: View = layoutInflater.inflate(R.layout.marker_driver_avatar, null)
        val ivAvatar = markerView.findViewById<ImageView>(R.id.iv_avatar)
        // With no avatar URL, the layout's own default image is used and the marker is added
        // synchronously.
        if (TextUtils.isEmpty(data.avatar)) {
            val optionsNew = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(markerView))
                    .position(LatLng(data.lat.toDouble(), data.lng.toDouble()))
                    .draggable(false)
            newDriverMarkerList = map.addMarker(optionsNew)
            // Attaching the bean lets onMarkerClick read the driver's mobile number back from the
            // tapped marker.
            newDriverMarkerList!!.setObject(data)
            // With the info window disabled and the marker clickable, a tap reaches onMarkerClick
            // without a popup.
            newDriverMarkerList!!.isInfoWindowEnable = false
            newDriverMarkerList!!.isClickable = true
        } else {
            // With an avatar, the marker is added only when Glide calls onResourceReady. Until
            // then nothing is drawn, and newDriverMarkerList still refers to the previous, already
            // removed marker.
            GlideManager.loadDriverLocationAvatar(data.avatar, object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The image is set before fromView so that the rendered icon includes the
                    // avatar.
                    ivAvatar.setImageDrawable(resource)
                    val optionsNew = MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromView(markerView))
                            .position(LatLng(data.lat.toDouble(), data.lng.toDouble()))
                            .draggable(false)
                    newDriverMarkerList = map.addMarker(optionsNew)
                    newDriverMarkerList!!.setObject(data)
                    newDriverMarkerList!!.isInfoWindowEnable = false
                    newDriverMarkerList!!.isClickable = true
                }
            })
        }


    }


}
