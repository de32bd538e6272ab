/*
 * Persists the login phone number under one Hawk key; getLoginPhone returns an empty string when
 * nothing is saved.
 */
package com.melrivex.lpconsignor.manager

import com.orhanobut.hawk.Hawk

/**
 * Des：Hawk工具类
 */
object HawkManeger {
    val KEY_LOGIN_PHONE = "login_phone"

    /** 缓存信息*/
    fun saveLoginPhone(phone: String) {
        Hawk.put(KEY_LOGIN_PHONE, phone)
    }

    fun getLoginPhone(): String {
        return Hawk.get(KEY_LOGIN_PHONE, "")
    }


}
