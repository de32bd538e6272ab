/*
 * Reports whether a payment succeeded, together with the ID of the order concerned.
 */
package com.melrivex.lpconsignor.function.order.event

class PayOrderEvent {

    val isPaySuccess  : Boolean
    val orderId: String

    constructor(isPaySuccess : Boolean, orderId: String) {
        this.isPaySuccess = isPaySuccess
        this.orderId = orderId
    }
}
