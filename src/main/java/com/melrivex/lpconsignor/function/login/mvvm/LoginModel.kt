package com.melrivex.lpconsignor.function.login.mvvm

/**
 *
 * Description: 登录信息实体
 */
data class LoginModel (
    var expiry_time: Long,
    var token: String?,
    var user_id: String = "0",
    var username: String?,
    var realname: String?,
    var mobile: String?,
    var avatar: String?,
    var nickname: String?,
    var status: String?
)
