/*
 * Holds one order's insurance record as a mutable holder: pickup and drop-off places, loading and
 * unloading times, goods, vehicle details, status, distance, insurance fee and the nested user
 * info.
 */
package com.melrivex.lpconsignor.function.insurance.mvvm

import com.melrivex.lpconsignor.function.main.mvvm.UserInfoBeanForOrder

/**
 * Every parameter has a default, so a no-argument constructor exists. Numeric-looking fields
 * default to the string "0", and each instance gets its own new UserInfoBeanForOrder. As a plain
 * class, not a data class, it gets no generated equals or copy.
 */
class InsuranceRecordListModelBean(
    var order_id: String =  "0",
    var start_location: String =  "0,0",
    var start_lat: String =  "0",
    var start_lng: String =  "0",
    var start_province: String = "",
    var start_city: String = "",
    var start_area: String = "",
    var start_address: String = "",
    var end_province: String = "",
    var end_city: String = "",
    var end_area: String = "",
    var end_address: String = "",
    var loading_time: String = "0",
    var consignee: String = "",
    var consignee_tel: String = "",
    var unloading_time: String = "0",
    var goods_desc: String = "",
    var goods_weight: String = "",
    var goods_volume: String = "",
    var status: Int = 0,
    var car_model: String = "",
    var car_spec: String = "",
    var car_use_type: String = "",
    var handling_mode: String = "",
    var create_time: String = "0",
    var km: String = "0",
    var insurance_fee: String = "0",
    var user_info: UserInfoBeanForOrder = UserInfoBeanForOrder()
)
