/*
 * Carries one chosen Constant.payType.PayType value, stored read-only from the constructor
 * argument.
 */
package com.melrivex.lpconsignor.function.order.event

import com.melrivex.lpconsignor.Constant

class SelectPayTypeEvent { // 支付方式 选择

    val curPayType: Constant.payType.PayType

    constructor(curPayType: Constant.payType.PayType){
        this.curPayType = curPayType
    }
}
