/*
 * Signs the user out: clears the in-memory user and login flag, the push alias and HTTP headers,
 * and opens the login screen if an activity is showing. It then wipes all Hawk storage, reading
 * the login phone first and writing it back so it survives.
 */
package com.melrivex.lpconsignor.manager

import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.function.login.LoginActivity
import com.melrivex.lpconsignor.jpush.JPushUtils

object LoginStatusManager {
    fun logout(isToMainActivity: Boolean) {
        //清除登录的账号信息
        MyApplication.userBeanLiveData.value = null
        MyApplication.isLogin.value = false
        JPushUtils.deleteAlias()
        HttpHeaderManager.clearHeaders()
        if (AppManager.currentActivity() != null && !isCurActivityIsLoginActivity) {
            //退出当前账号
            isCurActivityIsLoginActivity = true
            val intent = Intent(AppManager.currentActivity()!!, LoginActivity::class.java)
            AppManager.currentActivity()!!.startActivity(intent)
            AppManager.finishOtherActivity(LoginActivity::class.java)
        }
        //保存登录手机号
        val phone = HawkManeger.getLoginPhone()
        //清除登录的账号信息
        Hawk.deleteAll()
        //设置登录手机号
        HawkManeger.saveLoginPhone(phone)

    }

    //当前不是登录界面，当前处于退出登录到登录界面的过程中
    var isCurActivityIsLoginActivity = false
}
