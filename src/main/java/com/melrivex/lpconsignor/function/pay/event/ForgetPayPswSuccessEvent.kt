package com.melrivex.lpconsignor.function.pay.event

/**
 * 忘记支付密码-成功[事件]
 */
class ForgetPayPswSuccessEvent {

}
