/*
 * Holds the fields for publishing an order: start and end location, goods details, consignee,
 * vehicle requirements, timing and payment. Every property is a mutable var, so callers can fill
 * or change fields one by one after construction. Every field except the attachment path list is a
 * String, including coordinates, region ids, times and distance.
 */
package com.melrivex.lpconsignor.function.order.mvvm

/**
 * Any field not set keeps its default. Number-like fields default to "0", the two location pairs
 * to "0,0", car_length_text to "0*0*0" and free-text fields to "". goods_attachment_path_list is
 * built as a MutableList, but its declared type is the read-only List, so through this property it
 * can be replaced but not appended to.
 */
class PublishOrderRQModel(var start_location: String = "0,0",
                         var start_lng: String = "0",
                         var start_lat: String = "0",
                         var start_province_id: String = "0",
                         var start_province: String = "",
                         var start_city_id: String = "0",
                         var start_city: String = "",
                         var start_area_id: String = "0",
                         var start_area: String = "",
                         var start_address: String = "",

                         var end_location: String = "0,0",
                         var end_lng: String = "0",
                         var end_lat: String = "0",
                         var end_province_id: String = "0",
                         var end_province: String = "",
                         var end_city_id: String = "0",
                         var end_city: String = "",
                         var end_area_id: String = "0",
                         var end_area: String = "",
                         var end_address: String = "",

                         var reference_amount: String = "",
                         var loading_time: String = "0",
                         var unloading_time: String = "0",
                         var goods_desc: String = "",
                         //货值
                         var goods_valuation: String = "",
                         var goods_weight: String = "",
                         var goods_volume: String = "",
                         var consignee: String = "",
                         var consignee_tel: String = "",
                         //装卸模式
                         var handling_mode: String = "",
                         var goods_attachment: String = "",
                         var goods_attachment_path_list: List<String> = mutableListOf(),
                         var shipper: String = "",
                         var days: String = "0",
                         var remark: String = "",
                         var car_model: String = "0",
                         var car_spec: String = "0",
                         var car_length_text: String = "0*0*0",
                         var car_use_type: String = "0",
                         var km: String = "0",
                         var pay_type: String = "")
