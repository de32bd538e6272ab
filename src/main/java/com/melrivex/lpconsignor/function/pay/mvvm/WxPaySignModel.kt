/*
 * Nests payment signing fields under sign, defaulting to an empty bean.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

data class WxPaySignModel(
    val sign: WxPaySignBean = WxPaySignBean()
) {
    /**
     * A plain class, so instances compare by reference.
     */
    class WxPaySignBean(
        val appid: String? = null,
        val partnerid: String? = null,
        val noncestr: String? = null,
        val prepayid: String? = null,
        val sign: String? = null,
        val timestamp: Long = 0L
    )
}
