/*
 * Wraps one order ID string, set in the constructor and read-only after.
 */
package com.melrivex.lpconsignor.function.order.event

class CancelOrderEvent {

    val orderId: String

    constructor(orderId: String){
        this.orderId = orderId
    }
}
