/*
 * Describes one payment method: its key, its display name and its open status.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

import com.melrivex.lpconsignor.Constant

data class PayWayBean(

        // 支付方式
        var method: String = "",

        // 支付方式名称
        var name: String = "",

        /** 支付状态: 是否开启 */
        var status: Int = Constant.payWayOpenStatus.TYPE_OPEN

)
