package com.melrivex.lpconsignor.function.pay.event

/**
 * 设置支付密码-成功[事件]
 */
class SetPayPswSuccessEvent {

}
