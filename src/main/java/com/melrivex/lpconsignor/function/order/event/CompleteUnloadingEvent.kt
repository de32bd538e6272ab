package com.melrivex.lpconsignor.function.order.event

/**
 * 完成卸货
 */
class CompleteUnloadingEvent {
}
