/*
 * Pairs an Int list position with an order ID string; both are read-only once constructed.
 */
package com.melrivex.lpconsignor.function.order.event

/**
 * 删除订单
 */
class DelOrderEvent {

   val listPsosition: Int
   val orderId: String

    constructor(listPsosition: Int, orderId: String)  {
       this.listPsosition = listPsosition
       this.orderId = orderId
    }

}
