package com.melrivex.lpconsignor.api.model

import com.melrivex.lpconsignor.Constant

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and a partially
 * filled response still yields an instance. The id defaults to the string "0" and the Int fields
 * to 0, so unset values are never null.
 */
data class UserInfoModel(
    var id: String = "0",//ID
    var username: String = "",//会员名
    var nickname: String = "",//昵称
    var mobile: String = "",//手机号
    var avatar: String = "",//头像
    var gender: String = Constant.sex.man,//性别
    var birthday: String? = null,//生日
    var bio: String? = null,//格言
    var money: String? = null,//余额
    var prevtime: Int = 0,//上次登录时间
    var logintime: Int = 0,//登录时间
    var loginip: String? = null,//登录IP
    var joinip: String? = null,//注册IP
    var jointime: Int = 0,//加入时间
    var status: String? = null,//帐号状态
    var realname: String? = null,//真实姓名
    var pay_password: String = "",//二级密码
    var pay_salt: String? = null,//二级密码的盐
    var user_role: String? = null,//用户角色
    var audit_status: String? = null,//审核状态
    var token: String? = null,//多端登录标识
    var user_id: Int = 0,//用户ID
    var createtime:Int = 0,//登录时间戳
    var expiretime:Int = 0,//过期时间
    var expires_in :Int = 0,//过期时间戳
    var license_plate :String = ""//默认车牌号

)
