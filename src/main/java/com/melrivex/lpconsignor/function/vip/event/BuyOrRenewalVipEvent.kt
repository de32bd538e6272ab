package com.melrivex.lpconsignor.function.vip.event

/**
 * 说明: 购买或者续费VIP事件
 */
class BuyOrRenewalVipEvent
