/*
 * Keeps the login token in Hawk storage and in the Http request headers. setHeaders stores a fresh
 * login and sets the token header. initHeaders restores them at launch, sets login state from
 * whether a token exists and sets the push alias. clearHeaders removes the stored values and
 * headers.
 */
package com.melrivex.lpconsignor.manager

import android.text.TextUtils
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.http.Http
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.jpush.JPushUtils
import com.melrivex.lpconsignor.jpush.manager.AliasManager

/**
 * http组件接口
 */

object HttpHeaderManager {

    //设置网络请求的token 属性
    fun setHeaders(user_id: String, expire_time: Long, token: String?): HttpHeaderManager {
        Hawk.put(Constant.keys.USER_ID, user_id)
        Hawk.put(Constant.keys.TOKEN, token)
        Hawk.put(Constant.keys.EXPIRE_TIME, expire_time)
        Http.addHeader(Constant.keys.TOKEN, token)
        setDefualtHeader()
        return this
    }

    //初始化获取网络请求的token 属性并且设置设置默认参数
    fun initHeaders(): HttpHeaderManager {
        val userId = Hawk.get(Constant.keys.USER_ID, "")
        Http.addHeader(Constant.keys.TOKEN, Hawk.get(Constant.keys.TOKEN, ""))
        setDefualtHeader()
        // Login state is true only when a saved token is non-empty.
        MyApplication.isLogin.value = !TextUtils.isEmpty(Hawk.get(Constant.keys.TOKEN, ""))
        if (!TextUtils.isEmpty(userId)) {
            JPushUtils.setAlias(AliasManager.getAlias(userId))
        }
        return this
    }

    private fun setDefualtHeader() {
        Http.addHeader(Constant.keys.app_platform, "user")
    }

    /**
     * The app_platform header set by setDefualtHeader stays in place.
     */
    fun clearHeaders() {
        Hawk.delete(Constant.keys.TOKEN)
        Hawk.delete(Constant.keys.EXPIRE_TIME)
        Hawk.delete(Constant.keys.USER_ID)
        Http.clearHeader(Constant.keys.TOKEN)
        Http.clearHeader(Constant.keys.EXPIRE_TIME)
        Http.clearHeader(Constant.keys.USER_ID)
    }

}
