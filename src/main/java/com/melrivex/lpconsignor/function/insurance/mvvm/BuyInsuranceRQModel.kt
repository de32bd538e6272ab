package com.melrivex.lpconsignor.function.insurance.mvvm

/**
 * Every field is a String and none has a default, so callers must supply all ten values, including
 * amount and valuation, as text.
 */
class BuyInsuranceRQModel (
        var order_id: String//:	订单ID
        , var type_txt: String//	名称
        , var packing_txt: String//	名称
        , var lining_txt: String//	名称
        , var category_txt: String//	名称
        , var route_txt: String//	名称
        , var vehicle_type_txt: String//	名称
        , var amount  : String
        , var pay_method  : String//  类型
        , var valuation: String//	货物估价


)
