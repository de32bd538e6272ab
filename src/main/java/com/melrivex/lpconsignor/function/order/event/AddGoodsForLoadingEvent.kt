package com.melrivex.lpconsignor.function.order.event

/**
 * 创建装卸货
 */
class AddGoodsForLoadingEvent {
}
