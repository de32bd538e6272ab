package com.melrivex.lpconsignor.function.wallet.event

/**
 *  提现申请完成事件
 */
class CashCompleteEvent
