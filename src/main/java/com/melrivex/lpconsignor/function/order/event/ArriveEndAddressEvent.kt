/*
 * Carries no fields, so its type alone is the whole message.
 */
package com.melrivex.lpconsignor.function.order.event

/**
 * 司机确认到达 收货地址
 */
class ArriveEndAddressEvent {
    constructor(){
    }
}
