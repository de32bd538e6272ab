/*
 * Three fee values kept as strings defaulting to "0", plus a subsection fee list that starts
 * empty.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class FeeRuleModelBean (

    var starting_km: String = "0",  //起步里程
    var starting_fee: String = "0", //起附费用
    var duration_fee: String = "0", //超距单价
    var subsection_fee: List<SubsectionFeeBean> = ArrayList()
)
