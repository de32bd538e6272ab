/*
 * Adapts Retrofit's callback for BaseModel-wrapped responses into two hooks, success and fail.
 * onResponse treats a missing body as a server error, code 0 as success and any other code as a
 * business error. For the three session codes it logs the user out, and when isOperaErrorCode is
 * set it passes the code to HttpErrorCode after fail has run. onFailure maps exceptions to the
 * local negative codes.
 */
package com.melrivex.lpconsignor

import com.valbeto.frame.base.utils.Logger
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.manager.LoginStatusManager
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class CallBack<T>(val isOperaErrorCode: Boolean) : Callback<BaseModel<T>> {

    val TAG = "CallBack"

    companion object {
        /**
         * Local codes are negative, so they never clash with 0 or with the positive server codes
         * in HttpErrorCode.
         */
        val TYPE_SERVER_ERROR = -1 // 服务器错误
        val TYPE_NETWORK_ERROR = -2 // 网络环境错误
        val TYPE_OPERATION_ERROR = -3 // 操作错误
    }

    override fun onResponse(call: Call<BaseModel<T>>, response: Response<BaseModel<T>>) {

        // Retrofit leaves body() null for non-2xx responses, which lands in the server-error
        // branch below.
        val model = response.body() as BaseModel<T>?

        if (model == null) {
            // 服务器执行错误
            fail(TYPE_SERVER_ERROR, "服务器执行错误，请重试")
        } else {
            if (model.code == 0) {
                // 业务执行正常
                success(model.msg!!, model.data)
            } else {
                // 业务执行错误
                if (model.code == HttpErrorCode.CODE_NO_ACCOUNT || model.code == HttpErrorCode.CODE_LOGIN_OPERA ||
                        model.code == HttpErrorCode.CODE_TOKEN_ERROE) {
                    LoginStatusManager.logout(true)
                }
                // fail runs before processErrorCode, so with code 10129 and isOperaErrorCode true
                // the subclass sees the failure first and then the recharge screen opens.
                fail(model.code, model.msg!!)
                if (isOperaErrorCode) {
                    HttpErrorCode.processErrorCode(model.code)
                }
            }
        }
    }

    override fun onFailure(call: Call<BaseModel<T>>, t: Throwable) {

        // Exceptions thrown by a subclass's fail are caught here and only printed, unlike in
        // onResponse.
        try {
            if (t is ConnectException || t is UnknownHostException) {
                // 无网
                fail(TYPE_NETWORK_ERROR, "网络错误，请检查本地网络")
            } else {
                // 服务器接口错误
                Logger.e(TAG, "接口错误内容：${t.message}")
                fail(TYPE_OPERATION_ERROR, "")
            }

        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    abstract fun success(msg: String, data: T)

    abstract fun fail(code: Int, msg: String)

}
