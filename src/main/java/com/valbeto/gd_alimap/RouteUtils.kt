/*
 * Wraps one AMap RouteSearch so callers can start walking, riding, driving, bus or truck route
 * searches between two LatLonPoints with a single call. Each search method builds a FromAndTo from
 * the two points, wraps it in the matching query and starts the SDK's asynchronous calculation.
 * Results never return from these methods; they arrive through whichever listener was registered
 * when the instance was constructed.
 */
package com.valbeto.gd_alimap

import android.content.Context
import android.text.TextUtils

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch

class RouteUtils {
    /**
     * Set in both constructors, so it is always initialized before any search method can run.
     */
    lateinit var routeSearch: RouteSearch

    /**
     * Registers only the general route listener, so truck results from this instance have no
     * listener set by this class.
     */
    constructor(context: Context, searchListener: RouteSearch.OnRouteSearchListener) {
        routeSearch = RouteSearch(context)
        routeSearch.setRouteSearchListener(searchListener)
    }

    /**
     * Registers only the truck listener, so walk, ride, drive and bus results from this instance
     * have no listener set by this class.
     */
    constructor(context: Context, searchListener: RouteSearch.OnTruckRouteSearchListener) {
        routeSearch = RouteSearch(context)
        routeSearch.setOnTruckRouteSearchListener(searchListener)
    }

    fun searchWalkRouteAsyn(from: LatLonPoint, to: LatLonPoint) {
        val fromAndTo = RouteSearch.FromAndTo(from, to)
        val query = RouteSearch.WalkRouteQuery(fromAndTo)
        routeSearch.calculateWalkRouteAsyn(query)
    }

    fun searchRideRouteAsyn(from: LatLonPoint, to: LatLonPoint) {
        val fromAndTo = RouteSearch.FromAndTo(from, to)
        val query = RouteSearch.RideRouteQuery(fromAndTo)
        routeSearch.calculateRideRouteAsyn(query)
    }

    fun searchDriveRouteAsyn(from: LatLonPoint, to: LatLonPoint) {
        // Delegates with a null point list, so both overloads share one query-building path.
        searchDriveRouteAsyn(from, to, null)
    }

    fun searchDriveRouteAsyn(from: LatLonPoint, to: LatLonPoint, pointList: List<LatLonPoint>?) {
        val fromAndTo = RouteSearch.FromAndTo(from, to)
        // The second argument is fixed at 0, pointList is forwarded unchanged (null allowed), and
        // the last two arguments are always null and an empty string.
        val query = RouteSearch.DriveRouteQuery(fromAndTo, 0, pointList, null, "")
        routeSearch.calculateDriveRouteAsyn(query)
    }

    fun searchBusRouteAsyn(from: LatLonPoint, to: LatLonPoint, cityNameOrCityCode: String) {
        val fromAndTo = RouteSearch.FromAndTo(from, to)
        // Both numeric arguments are fixed at 0; only the city name or code varies between calls.
        val query = RouteSearch.BusRouteQuery(fromAndTo, 0, cityNameOrCityCode, 0)
        routeSearch.calculateBusRouteAsyn(query)
    }

    fun searchTruckRouteSearch(
        from: LatLonPoint,
        to: LatLonPoint,
        truckModel: Int,
        plateProvince: String,
        plateNumber: String,
        truckSize: Int,
        truckHeight: Float,
        truckWidth: Float,
        truckWeight: Float
    ) {
        val fromAndTo = RouteSearch.FromAndTo(from, to)
        // The plate number is set only when the province is non-empty, so a number passed with an
        // empty province is ignored.
        if (!TextUtils.isEmpty(plateProvince)) {
            fromAndTo.plateProvince = plateProvince
            fromAndTo.plateNumber = plateNumber
        }
        // A non-positive truckSize falls back to 2; for example, 0 or -1 becomes 2, while 3 is
        // kept.
        val query = RouteSearch.TruckRouteQuery(fromAndTo, truckModel, null, if (truckSize <= 0) 2 else truckSize)
        // Height, width and weight are copied only when greater than zero, so 0 or negative values
        // leave the query's own values in place.
        if (truckHeight > 0) {
            query.truckHeight = truckHeight
        }
        if (truckWidth > 0) {
            query.truckWidth = truckWidth
        }
        if (truckWeight > 0) {
            query.truckWeight = truckWeight
        }
        routeSearch.calculateTruckRouteAsyn(query)
    }


}
