/*
 * Like WxPaySignModel, but with camel-cased names and mid instead of partnerid.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

data class WxPaySignModelForInsurance(
    val sign: WxPaySignBeanForInsurance = WxPaySignBeanForInsurance()
) {
    /**
     * Also compared by reference, not by field values.
     */
    class WxPaySignBeanForInsurance(
        val appId: String? = null,
        val mid: String? = null,
        val nonceStr: String? = null,
        val prepayId: String? = null,
        val sign: String? = null,
        val timeStamp: Long = 0L
    )
}
