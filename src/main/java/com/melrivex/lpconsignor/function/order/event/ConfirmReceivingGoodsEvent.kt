package com.melrivex.lpconsignor.function.order.event

/**
 * 确认收货
 */
class ConfirmReceivingGoodsEvent {
}
