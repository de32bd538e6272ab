/*
 * Carries the current step number as a read-only Int from its constructor.
 */
package com.melrivex.lpconsignor.function.order.event

/**
 * 返回上一步
 */
class PreStepEvent {

    val curStepNum: Int

    constructor(curStepNum: Int){
        this.curStepNum = curStepNum
    }
}
