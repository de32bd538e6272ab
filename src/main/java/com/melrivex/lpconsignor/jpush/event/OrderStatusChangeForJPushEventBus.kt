/*
 * Holds a push event for an order status change, carrying the order number and whether the order
 * was cancelled.
 */
package com.melrivex.lpconsignor.jpush.event

/**
 * 推送事件
 * 订单状态变更
 */
class OrderStatusChangeForJPushEventBus {

    /**
     * 订单号
     */
    val orderId: String

    /**
     * 是否是取消的订单
     */
    val isCancelOrder: Boolean

    /**
     * Both values are set once here and cannot change afterwards.
     */
    constructor(orderId: String, isCancelOrder: Boolean) {
        this.orderId = orderId
        this.isCancelOrder = isCancelOrder
    }
}
