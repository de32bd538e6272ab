package com.melrivex.lpconsignor.function.recharge.event

/**
 * @描述: 修改充值金额
 */
class RechargeMoneyTextEvent(val money:String)
