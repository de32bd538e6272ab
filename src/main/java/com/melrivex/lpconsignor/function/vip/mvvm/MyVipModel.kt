package com.melrivex.lpconsignor.function.vip.mvvm

/**
 * 说明: 我的会员对象
 */
class MyVipModel(
        /**
         * 会员ID
         */
        var id: String = "0",
        /**
         * 会员名称
         */
        var name: String = "",
        /**
         * 会员描述
         */
        var desc: String = "",
        /**
         * 卡号
         */
        var number: String = "",
        /**
         * 原价
         */
        var original_price: String = "0",
        /**
         * 实际支付金额
         */
        var pay_price: String = "0",
        /**
         * 会员有效天数
         */
        var days: String = "0",
        /**
         * 会员到期时间
         */
        var expiry_time: String = "0",
        /**
         * 可使用次数
         */
        var surplus_number: String = "0"
)
