/*
 * One coupon row; every field has a default, so missing values fall back to zero or empty.
 */
package com.melrivex.lpconsignor.function.wallet.mvvm

data class CouponListModelBean(
    var id: Int = 0,
    var business_type: Int = 0,
    var amount: String = "0",
    var create_time: String = "0",
    var coupon_name: String = "",
    var status: String = "",
    var expiry_time: String = "",
    var user_id: String = ""
)
