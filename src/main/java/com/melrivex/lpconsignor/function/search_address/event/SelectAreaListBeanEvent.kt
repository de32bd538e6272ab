package com.melrivex.lpconsignor.function.search_address.event

import com.amap.api.services.core.PoiItem
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaModel

/**
 * Desc: 选地区
 *
 * province 省
 * city  市
 * districts   区县
 * poiItem   POIIem信息
 */
class SelectAreaListBeanEvent(val province:AreaModel,val city:AreaModel,val districts:AreaModel,val poiItem :PoiItem)
