/*
 * Holds one cancelled-order ID string, assigned once in the constructor.
 */
package com.melrivex.lpconsignor.function.order.event

class CancelOrderSuccessEvent {
    val canceledOrder: String
    constructor(canceledOrder: String){
        this.canceledOrder = canceledOrder
    }
}
