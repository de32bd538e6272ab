/*
 * Carries only the order_id string of a newly published order.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class PublishNewOrderEvent(val order_id: String)
