package com.melrivex.lpconsignor.function.pay.event

/**
 * 获取支付宝签名报错
 */
class GetPaySignErrorEvent {
}
