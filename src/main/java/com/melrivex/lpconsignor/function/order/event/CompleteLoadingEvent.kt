package com.melrivex.lpconsignor.function.order.event

/**
 * 取货完成
 */
class CompleteLoadingEvent {
}
