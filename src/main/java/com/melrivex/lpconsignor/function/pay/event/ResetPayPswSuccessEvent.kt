package com.melrivex.lpconsignor.function.pay.event

/**
 * 修改支付密码成功[事件]
 */
class ResetPayPswSuccessEvent {

}
