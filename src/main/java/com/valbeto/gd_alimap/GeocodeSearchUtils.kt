/*
 * Starts asynchronous AMap service searches: a keyword POI search scoped to a city, and reverse
 * geocoding from a latitude and longitude. Results arrive only through the listener passed in, and
 * each call sets that listener before sending its async request. For the four listed
 * municipalities, the POI search uses the province text as the city. When the keyword is empty, it
 * searches for a district or a trimmed city name instead.
 */
package com.valbeto.gd_alimap

import android.content.Context
import android.text.TextUtils

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiSearch

object GeocodeSearchUtils {
    fun search(context: Context,keyWord:String, provinceText:String,cityCodeOrCityName:String,districtsNum:String?,isCityLimit:Boolean,pageNum : Int,listener:PoiSearch.OnPoiSearchListener){

            // Stays null unless the province is one of the four checked names, and in that case
            // the province replaces the city argument.
            var showCityCode2SearchPoi: String? = null

        //上海市 /天津市 /北京市 provinceText
        if ("上海市" == provinceText
            || "重庆市" == provinceText
            || "天津市" == provinceText
            || "北京市" == provinceText
        ) {
            showCityCode2SearchPoi = provinceText
        }

        val name2Search = keyWord
        val cityCode2Search =showCityCode2SearchPoi ?: cityCodeOrCityName // wuhan/武汉市  可不填
        var strippedKeyWord2Search: String? = keyWord

        //如果keyword为空
        if (TextUtils.isEmpty(name2Search)){
            // A non-empty districtsNum becomes the search text. Otherwise the city name is
            // trimmed: one containing 城区 has that text removed, and 武汉市江岸区 is cut after its last 市
            // to 武汉市. If nothing matches, the keyword stays empty.
            if (TextUtils.isEmpty(districtsNum)){
                if (!TextUtils.isEmpty(cityCode2Search)){
                    if (cityCodeOrCityName.contains("城区")){
                        strippedKeyWord2Search = cityCodeOrCityName.replace("城区", "")
                    }else if (cityCodeOrCityName.contains("市")){
                        strippedKeyWord2Search = cityCodeOrCityName.replaceAfterLast("市", "")
                    }
                }
            }else{
                strippedKeyWord2Search = districtsNum
            }
        }

        val query = PoiSearch.Query( strippedKeyWord2Search, "",cityCode2Search)
        query.cityLimit = isCityLimit//限制范围
        query.pageNum = pageNum//页码
        // Each page holds 25 results, so pageNum picks which block of 25 the listener receives.
        query.pageSize = 25
        val poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(listener)
        poiSearch.searchPOIAsyn()

    }
    // 创建 GeocodeSearch 对象
    fun buildGeocodeSearch(context: Context):GeocodeSearch{
       val geocodeSearch = GeocodeSearch(context)
        return geocodeSearch
    }
    //发起逆地理编码查询
    fun search(context: Context,lat:Double,lng:Double,listener:GeocodeSearch.OnGeocodeSearchListener){
        val geocodeSearch = GeocodeSearch(context)
        geocodeSearch.setOnGeocodeSearchListener(listener)
        // Uses a search radius of 10 with the AMAP coordinate type, while the overload below uses
        // 20.
        val query = RegeocodeQuery(LatLonPoint(lat, lng), 10f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)
    }
    /**
     * Reuses the GeocodeSearch it is given and sets the listener on it again on every call.
     */
    fun search(  geocoderSearch: GeocodeSearch,lat:Double,lng:Double,listener:GeocodeSearch.OnGeocodeSearchListener){
        geocoderSearch.setOnGeocodeSearchListener(listener)
        val query = RegeocodeQuery(LatLonPoint(lat, lng), 20f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
    }

}
