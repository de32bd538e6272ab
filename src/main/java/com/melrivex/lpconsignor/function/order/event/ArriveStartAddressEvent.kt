/*
 * Has no fields, so only its type tells it apart from other messages.
 */
package com.melrivex.lpconsignor.function.order.event

/**
 * 司机确认驾到达 起运地址
 */
class ArriveStartAddressEvent {
    constructor(){
    }
}
