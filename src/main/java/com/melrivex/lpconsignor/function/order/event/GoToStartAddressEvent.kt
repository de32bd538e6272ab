/*
 * Message type with no fields, built through a no-argument constructor.
 */
package com.melrivex.lpconsignor.function.order.event

/**
 * 司机执行导航去 起运地址
 */
class GoToStartAddressEvent {
    constructor(){
    }
}
