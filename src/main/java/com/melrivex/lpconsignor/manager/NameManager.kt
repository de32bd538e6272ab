/*
 * Builds a driver's display name from the first character of the real name, or else the nickname,
 * followed by 师傅. With both empty it returns 师傅 alone, so "张三" gives "张师傅".
 */
package com.melrivex.lpconsignor.manager

import android.text.TextUtils

object NameManager {
    /**
     * 获取司机师傅  名字
     */
    fun getDriverName(realName: String?, nickName: String?): String {
        var name = ""
        if (TextUtils.isEmpty(realName)) {
            if (TextUtils.isEmpty(nickName)) {
                name = "师傅"
            } else {
                name = name + nickName!!.substring(0, 1) + "师傅"
            }
        } else {
            name = name + realName!!.substring(0, 1) + "师傅"
        }
        return name
    }
}
