package com.melrivex.lpconsignor.function.order.event

/**
 * 余额不足
 */
class BanlanceNotEnoughEvent {
}
