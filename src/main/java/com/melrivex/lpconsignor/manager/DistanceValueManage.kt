/*
 * Turns distance strings into two-decimal text via BigDecimalUtils.roundDown, and null or empty
 * input gives "0.00".
 */
package com.melrivex.lpconsignor.manager

import android.text.TextUtils
import com.valbeto.frame.base.utils.BigDecimalUtils

/**
 * 距离数值处理
 */
object DistanceValueManage {


    /**
     * 将单位为 m 的距离换算为 km，保留两位小数
     */
    fun getDistanceValueM2Km(srcDistanceForM: String?): String {
        if (TextUtils.isEmpty(srcDistanceForM)) {
            return "0.00"
        }
        val value = srcDistanceForM!!.toDouble() / 1000
        return BigDecimalUtils.roundDown(value.toString() + "", 2).toString()
    }

    /**
     * 得到保留两位小数的距离
     */
    fun getDistanceValueKm(srcDistanceForM: String?): String {
        if (TextUtils.isEmpty(srcDistanceForM)) {
            return "0.00"
        }
        val value = srcDistanceForM!!.toDouble()
        return BigDecimalUtils.roundDown(value.toString() + "", 2).toString()
    }
}
