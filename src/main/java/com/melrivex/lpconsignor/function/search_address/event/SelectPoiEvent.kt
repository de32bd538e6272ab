/*
 * Event object that carries one PoiItem in its poiItemi property.
 */
package com.melrivex.lpconsignor.function.search_address.event

import com.amap.api.services.core.PoiItem

class SelectPoiEvent(val poiItemi : PoiItem)
