/*
 * Formats timestamps given in seconds into display strings, each through DateUtil.formatForS with
 * a fixed pattern. The loading, unloading and order-publish helpers only pick which pattern
 * applies: the first two use minute precision, and the last adds seconds.
 */
package com.melrivex.lpconsignor.manager

import com.valbeto.frame.base.utils.DateUtil

object DateManger {


    /**
     * 得到装货时间
     */
    fun getLoadingTimeText(timeStampForS: Long): String {
        // Loading and unloading times share this format, so a change to getDateForyyyyMMddHHmm
        // changes both.
        return getDateForyyyyMMddHHmm(timeStampForS)
    }


    /**
     * 得到卸货时间
     */
    fun getUnLoadingTimeText(timeStampForS: Long): String {
        return getDateForyyyyMMddHHmm(timeStampForS)
    }

    /**
     * 得到发布订单时间
     */
    fun getPublishOrderTime(timeStampForS: Long): String {
        return getDateForyyyyMMddHHmmss(timeStampForS)
    }

    /**
     * 得到格式为yyyy-MM-dd HH:mm的  日期字符串
     */
    fun getDateForyyyyMMddHHmm(timeStampForS: Long): String {
        return DateUtil.formatForS("yyyy-MM-dd HH:mm", timeStampForS)
    }

    /**
     * 得到格式为yyyy-MM-dd HH:mm:ss的  日期字符串
     */
    fun getDateForyyyyMMddHHmmss(timeStampForS: Long): String {
        return DateUtil.formatForS("yyyy-MM-dd HH:mm:ss", timeStampForS)
    }

    /**
     * 得到格式为MM月dd日 HH:mm的  日期字符串
     */
    fun getDateForMMddHHmm(timeStampForS: Long): String {
        return DateUtil.formatForS("MM月dd日 HH:mm", timeStampForS)
    }

    /**
     * 得到格式为yyyy年MM月dd日的  日期字符串
     */
    fun getDateForyyyyMMdd(timeStampForS: Long): String {
        return DateUtil.formatForS("yyyy年MM月dd日", timeStampForS)
    }

}
