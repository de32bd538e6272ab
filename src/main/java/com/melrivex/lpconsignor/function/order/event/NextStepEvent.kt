/*
 * Carries the current step number as an Int fixed at construction.
 */
package com.melrivex.lpconsignor.function.order.event

/**
 * 开始下一步
 */
class NextStepEvent {

    val curStepNum: Int

    constructor(curStepNum: Int){
        this.curStepNum = curStepNum
    }
}
