/*
 * Builds a push alias by joining a user id, an underscore and the application's IMEI.
 */
package com.melrivex.lpconsignor.jpush.manager

import com.melrivex.lpconsignor.MyApplication

/**
 * 极光别名
 * 返回规则:userid_imei
 * ex:1_asdfrtty8d9999sd
 */
object AliasManager {
    /**
     * For example, user "1" with IMEI "abc" gives "1_abc".
     */
    fun getAlias(userId: String): String {
        return userId + "_" + MyApplication.imei
    }
}
