/*
 * Stores the server-minus-device clock offset in seconds in Hawk so later calls can estimate
 * server time, and formats a duration in seconds as hours and minutes.
 */
package com.melrivex.lpconsignor.manager

import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.Logger
import com.melrivex.lpconsignor.Constant

object TimeStampUtils {

    private val TAG = "TimeStampUtils"

    /**
     * 计算服务器时间戳与本机时间差 并保存到 hawk
     * @param urlQqTime  服务器返回的时间戳
     */
    fun countTimeStamp(urlQqTime: Long) {
        //获取当前时间 毫秒
        val currentTimeMillis = System.currentTimeMillis()
        Logger.e(TAG, "当前（毫秒）: $currentTimeMillis")

        //获取当前时间 秒
        val currentMillisForS = currentTimeMillis / 1000
        // urlQqTime is compared in whole seconds, so a server value of 1000100 against a device
        // value of 1000000 stores 100.
        Logger.e(TAG, "当前（秒）: $currentMillisForS")

        //******************服务器*****************************************
        Logger.e(TAG, "服务器: $urlQqTime")
        //******************服务器*****************************************

        //计算相差
        val diff = urlQqTime - currentMillisForS
        Logger.e(TAG, "相差: $diff")

        //保存到hawk
        Hawk.put(Constant.keys.TIME_STAMP, diff)
    }

    /**
     * 获取服务器当前时间戳(秒)
     */
    fun getCurTimeStamp(): Long {
        //计算相差
        val diff = Hawk.get<Long>(Constant.keys.TIME_STAMP, 0L)

        //获取当前时间 秒
        val currentMillisForS = System.currentTimeMillis() / 1000

        // Until countTimeStamp runs, diff defaults to 0 and this returns plain device time.
        return currentMillisForS + diff
    }

    /**
     * 根据时间计算得耗时
     * xx小时xx分钟
     *
     * @param durationForS 秒
     */
    fun getRouteTimeText(durationForS: Long): String {
        val min = durationForS / 60
        val hour = (min / 60).toInt()
        // second holds the minutes past whole hours, and leftover seconds are dropped: 3725 s
        // gives 1小时2分钟, and 59 s gives 0分钟.
        val second = min % 60
        return if (hour > 0) {
            "$hour" + "小时" + second + "分钟"
        } else {
            second.toString() + "分钟"
        }
    }
}
