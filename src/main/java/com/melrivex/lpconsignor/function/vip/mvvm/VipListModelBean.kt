package com.melrivex.lpconsignor.function.vip.mvvm

/**
 * 说明: vip 会员数据
 */
class VipListModelBean(
        var user_member_card_id: String = "0",
        /**
         * 会员id
         */
        var member_card_id: String = "0",
        /**
         * 会员卡名称
         */
        var name: String = "",
        /**
         * 类型说明
         */
        var desc: String = "",
        /**
         * 次数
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
         * 会员有效期天数
         */
        var days: String = ""
)
