/*
 * Holds an order push as a code and a message, plus optional nested data with an order id, content
 * text and a time.
 */
package com.melrivex.lpconsignor.jpush.model

/**
 * 订单推送数据模型
 */
class OrdersModel {

    var code: String
    var msg: String
    var data: OrdersModelData?

    constructor(code: String = "",
                msg: String = "",
                data: OrdersModelData? = null) {
        this.code = code
        this.msg = msg
        this.data = data
    }

    class OrdersModelData {

        var order_id: String
        var content: String
        var time: Long

        /**
         * By default, order_id is "0", content is empty and time is 0.
         */
        constructor(order_id: String = "0", content: String = "", time: Long = 0L) {
            this.order_id = order_id
            this.content = content
            this.time = time
        }

    }
}
