/*
 * Shows the route for one order. It loads the order details through OrderViewModel and builds the
 * start and end address texts. When all four coordinates are present, it runs three truck route
 * searches with the plate and the vehicle size. Each search callback stores its result, or null,
 * in its own MutableLiveData, and an observer shows or hides the matching option row and fills in
 * its time and distance. Clicking a row marks it selected and hands that row's stored result to
 * OrderRouteMapFragment. A reconnect event reloads the details only if none have arrived yet.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.TruckRouteRestult
import com.valbeto.frame.base.utils.BigDecimalUtils
import com.valbeto.gd_alimap.RouteUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActOrderRouteBinding
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.manager.TimeStampUtils
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import kotlinx.android.synthetic.main.act_order_route.*

import org.greenrobot.eventbus.Subscribe

class OrderRouteActivity : BaseActivity<ActOrderRouteBinding>() {

    companion object {
        /**
         * Puts orderId into the extras under Constant.keys.ORDER_ID, the same key
         * onReceiveBundleFromPre reads back.
         */
        fun start(context: Context, orderId: String) {
            var bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)

            var intent = Intent(context, OrderRouteActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)

        }
    }

    /**
     * Stays "0" when the bundle has no id, and that value is still sent to getOrderDetails.
     */
    var orderId = "0"

    val viewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }

    val mapFragment by lazy { OrderRouteMapFragment() }

    /**
     * Holds the latest result of the save-money search, or null when it failed. The observer in
     * onInitComponent uses it to toggle layout_route_fee, and the row's click listener draws it on
     * the map.
     */
    val truckRouteRestultForTRUCK_SAVE_MONEY = MutableLiveData<TruckRouteRestult>()

    val truckRouteRestultForTRUCK_CHOICE_HIGHWAY = MutableLiveData<TruckRouteRestult>()

    val truckRouteRestultForTRUCK_NO_HIGHWAY = MutableLiveData<TruckRouteRestult>()

    /**
     * Created lazily, so the RouteUtils instance first exists when setRouteInMap calls it. A
     * result counts only when errorCode is 1000 and paths is non-null. Anything else posts null,
     * which hides the row.
     */
    val routeSearchForTRUCK_SAVE_MONEY by lazy { //费用最少 -> 货车避收费
        RouteUtils(this, object : RouteSearch.OnTruckRouteSearchListener {
            override fun onTruckRouteSearched(restult: TruckRouteRestult?, errorCode: Int) {
                if (errorCode == 1000 && restult != null && restult.paths != null) {
                    truckRouteRestultForTRUCK_SAVE_MONEY.value = restult
                } else {
                    truckRouteRestultForTRUCK_SAVE_MONEY.value = null
                }
            }
        })
    }

    /**
     * Same success rule as the save-money search, but it feeds
     * truckRouteRestultForTRUCK_CHOICE_HIGHWAY and therefore layout_route_choice_highWay.
     */
    val routeSearchForTRUCK_CHOICE_HIGHWAY by lazy { //选择高速 -> 尽量选择高速
        RouteUtils(this, object : RouteSearch.OnTruckRouteSearchListener {
            override fun onTruckRouteSearched(restult: TruckRouteRestult?, errorCode: Int) {
                if (errorCode == 1000 && restult != null && restult.paths != null) {
                    truckRouteRestultForTRUCK_CHOICE_HIGHWAY.value = restult
                } else {
                    truckRouteRestultForTRUCK_CHOICE_HIGHWAY.value = null
                }
            }
        })
    }

    /**
     * Same success rule, feeding truckRouteRestultForTRUCK_NO_HIGHWAY and
     * layout_route_no_high_way.
     */
    val routeSearchForTRUCK_NO_HIGHWAY by lazy { //不走高速 -> 货车避高速
        RouteUtils(this, object : RouteSearch.OnTruckRouteSearchListener {
            override fun onTruckRouteSearched(restult: TruckRouteRestult?, errorCode: Int) {
                if (errorCode == 1000 && restult != null && restult.paths != null) {
                    truckRouteRestultForTRUCK_NO_HIGHWAY.value = restult
                } else {
                    truckRouteRestultForTRUCK_NO_HIGHWAY.value = null
                }
            }
        })
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitViewDataBinding(binding: ActOrderRouteBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.topBarTitle.set("运输路线")//设置标题

        // Marks the fee row as selected before any search has returned, so it is the selection the
        // user sees first.
        setRouteType(layout_route_fee.id) //默认选择费用最少

        truckRouteRestultForTRUCK_SAVE_MONEY.observe(this, Observer { restult ->
            if (restult != null) {
                layout_route_fee.visibility = View.VISIBLE
                // Only the first path is shown. Its duration is turned into text by
                // TimeStampUtils. Its distance is divided by 1000, and getDistance cuts that to
                // two decimals before the kilometre suffix is added.
                viewModel.routeTimeForTRUCK_SAVE_MONEY.set(TimeStampUtils.getRouteTimeText(restult.paths[0].duration))
                viewModel.routeDistanceForTRUCK_SAVE_MONEY.set(getDistance("" + (restult.paths[0].distance / 1000)) + "公里")
            } else {
                layout_route_fee.visibility = View.GONE
            }
        })

        truckRouteRestultForTRUCK_CHOICE_HIGHWAY.observe(this, Observer { restult ->
            if (restult != null) {
                layout_route_choice_highWay.visibility = View.VISIBLE
                viewModel.routeTimeForTRUCK_CHOICE_HIGHWAY.set(TimeStampUtils.getRouteTimeText(restult.paths[0].duration))
                viewModel.routeDistanceForTRUCK_CHOICE_HIGHWAY.set(getDistance("" + (restult.paths[0].distance / 1000)) + "公里")
            } else {
                layout_route_choice_highWay.visibility = View.GONE
            }
        })

        truckRouteRestultForTRUCK_NO_HIGHWAY.observe(this, Observer { restult ->
            if (restult != null) {
                layout_route_no_high_way.visibility = View.VISIBLE
                viewModel.routeTimeForTRUCK_NO_HIGHWAY.set(TimeStampUtils.getRouteTimeText(restult.paths[0].duration))
                viewModel.routeDistanceForTRUCK_NO_HIGHWAY.set(getDistance("" + (restult.paths[0].distance / 1000)) + "公里")
            } else {
                layout_route_no_high_way.visibility = View.GONE
            }
        })

        //默认添加mapFragment
        supportFragmentManager.beginTransaction().replace(R.id.fl, mapFragment).commit()

        // Registered before getOrderDetails is called, so the first loaded detail is handled here.
        // The address is the province, city, area and street joined with no separators.
        viewModel.orderDetails.observe(this, Observer { detail ->
            if (detail != null) {
                viewModel.startAddress.set("${detail.start_province}${detail.start_city}${detail.start_area}${detail.start_address}")
                viewModel.endAddress.set("${detail.end_province}${detail.end_city}${detail.end_area}${detail.end_address}")

                // If any coordinate string is empty, nothing is drawn and no search runs. The rows
                // then keep whatever visibility the layout gives them.
                if (TextUtils.isEmpty(detail.start_lat) || TextUtils.isEmpty(detail.start_lng) || TextUtils.isEmpty(
                        detail.end_lat
                    ) || TextUtils.isEmpty(detail.end_lng)
                ) {
                } else {
                    // car_spec is turned into a category name first, and setRouteInMap then reads
                    // the vehicle dimensions from that name.
                    setRouteInMap(
                        LatLng(detail.start_lat.toDouble(), detail.start_lng.toDouble()),
                        LatLng(detail.end_lat.toDouble(), detail.end_lng.toDouble()),
                        detail.driver_info.license_plate,
                        ServiceCategoryViewModel.getServiceCategoryNameById(detail.car_spec)
                    )
                }

            }
        })

        //获取订单详情
        viewModel.getOrderDetails(orderId)


    }

    @Subscribe
    fun onNetWorkEvent(event: NetWorkConnectEvent) {
        // Reloads only when the connection is back and no detail has been loaded, so a reconnect
        // after a successful load does nothing.
        if (event.isConnected && viewModel.orderDetails.value == null) {
            viewModel.getOrderDetails(orderId)
        }
    }

    override fun onInitListener() {
        super.onInitListener()
        layout_route_fee.setOnClickListener {
            setRouteType(layout_route_fee.id)
            // Redraws the map with this row's route. The !! assumes the search has already posted
            // a non-null result.
            mapFragment.setRoute(truckRouteRestultForTRUCK_SAVE_MONEY.value!!)
        }
        layout_route_choice_highWay.setOnClickListener {
            setRouteType(layout_route_choice_highWay.id)
            mapFragment.setRoute(truckRouteRestultForTRUCK_CHOICE_HIGHWAY.value!!)
        }
        layout_route_no_high_way.setOnClickListener {
            setRouteType(layout_route_no_high_way.id)
            mapFragment.setRoute(truckRouteRestultForTRUCK_NO_HIGHWAY.value!!)
        }
    }

    /**
     * The row whose id matches is selected and the other two are cleared. An id that matches none
     * clears all three.
     */
    fun setRouteType(layoutId: Int) {
        layout_route_fee.isSelected = (layoutId == layout_route_fee.id)
        layout_route_choice_highWay.isSelected = (layoutId == layout_route_choice_highWay.id)
        layout_route_no_high_way.isSelected = (layoutId == layout_route_no_high_way.id)
    }

    //设置路线 以及 mark
    fun setRouteInMap(startLatLng: LatLng, targetLatLng: LatLng, licensePlate: String?, carLength: String) {

        // Both values stay empty when the plate is null or empty.
        var provinceName = ""
        var cityCode = ""
        if (!TextUtils.isEmpty(licensePlate)) {
            // The first character is taken as the province and the rest as the city code, so
            // "X12345" gives "X" and "12345".
            provinceName = licensePlate!!.substring(0, 1)
            cityCode = licensePlate.substring(1, licensePlate.length)
        }

        // The name is split only when it has exactly three '*'-separated parts, read as length,
        // width and height. "4.2*1.8*2.0" gives a width of 1.8 and a height of 2.0. Any other
        // shape leaves both at 0f.
        var carWidth = 0f
        var carHeight = 0f
        if (carLength.contains("*")) {
            val strings = carLength.split("*")
            if (strings.size == 3) {
                carWidth = strings[1].toFloat()
                carHeight = strings[2].toFloat()
            }
        }
        // The start and end markers go on the map before the searches start, so they appear even
        // if every search fails.
        mapFragment.addStartAndEndMarker(startLatLng, targetLatLng)

        // The three searches run independently and their callbacks may arrive in any order. Only
        // the third argument (2, 3 or 8) differs between the calls.
        routeSearchForTRUCK_NO_HIGHWAY.searchTruckRouteSearch(
            LatLonPoint(startLatLng.latitude, startLatLng.longitude), LatLonPoint(targetLatLng.latitude, targetLatLng.longitude),
            2, provinceName, cityCode, 2, carHeight, carWidth, 0f
        )

        routeSearchForTRUCK_SAVE_MONEY.searchTruckRouteSearch(
            LatLonPoint(startLatLng.latitude, startLatLng.longitude), LatLonPoint(targetLatLng.latitude, targetLatLng.longitude),
            3, provinceName, cityCode, 2, carHeight, carWidth, 0f
        )

        routeSearchForTRUCK_CHOICE_HIGHWAY.searchTruckRouteSearch(
            LatLonPoint(startLatLng.latitude, startLatLng.longitude), LatLonPoint(targetLatLng.latitude, targetLatLng.longitude),
            8, provinceName, cityCode, 2, carHeight, carWidth, 0f
        )
    }

    //设置距离，保留两位小数点
    fun getDistance(distance: String?): String {
        // A null or empty input returns "0.00". Anything else goes to BigDecimalUtils.roundDown
        // with a scale of 2.
        return if (TextUtils.isEmpty(distance)) "0.00" else BigDecimalUtils.roundDown(distance, 2).toString()
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onLayoutId(): Int {
        return R.layout.act_order_route
    }
}
