package com.melrivex.lpconsignor.function.pay.event

/**
 * 支付成功
 */
class PaySccussEventBus {
}
