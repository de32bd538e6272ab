/*
 * Groups the WeChat, Alipay and balance payment methods, each with default values.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

class PayWayModel(
        // 微信支付
        var wechat: PayWayBean = PayWayBean(),

        // 支付宝支付
        var alipay: PayWayBean = PayWayBean(),

        // 余额支付
        var balance_pay: PayWayBean = PayWayBean()

)
