package com.melrivex.lpconsignor.function.main.mvvm

//用户信息
class UserInfoBeanForOrder(var id: String = "0",
                           var nickname: String = "",//昵称
                           var realname: String = "",//真实姓名
                           var avatar: String = "",//头像
                           var mobile: String = "",//手机号码

                           var gender_text: String = "",//性别
                           var prevtime_text: String = "",//上次登录时间
                           var logintime_text: String = "",//登录时间
                           var jointime_text: String = "",//注册时间
                           var status_text: String = ""//状态
)
