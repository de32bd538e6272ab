/*
 * Holds a push event for a published order, carrying only its order number.
 */
package com.melrivex.lpconsignor.jpush.event

/**
 * 推送事件
 * 发布订单推送
 */
class PublishOrderForJPushEvent {

    val orderId: String

    constructor(orderId: String) {
        this.orderId = orderId
    }

}
