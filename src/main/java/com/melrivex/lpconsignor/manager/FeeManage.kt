/*
 * Formats a numeric string with roundDown to two decimal places.
 */
package com.melrivex.lpconsignor.manager

import com.valbeto.frame.base.utils.BigDecimalUtils

/**
 * 计算费用小数点
 */

object FeeManage {


    fun getFee(fee: String): String {

        return BigDecimalUtils.roundDown(fee, 2).toString()

    }
}
