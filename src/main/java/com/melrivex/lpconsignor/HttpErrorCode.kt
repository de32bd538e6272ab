/*
 * Holds the business error codes that arrive in BaseModel.code and reacts to two of them by
 * sending the user to a screen. CallBack checks the three session codes itself and calls
 * processErrorCode only for callers that opted in. Any other code falls through the when with no
 * effect.
 */
package com.melrivex.lpconsignor

import android.content.Context
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.function.main.MainActivity
import com.melrivex.lpconsignor.function.order.event.BanlanceNotEnoughEvent
import com.melrivex.lpconsignor.function.recharge.RechargeActivity
import com.melrivex.lpconsignor.function.vip.MyVipActivity
import com.melrivex.lpconsignor.function.vip.VipDetailsActivity
import org.greenrobot.eventbus.EventBus

object HttpErrorCode {

    const val CODE_NO_ACCOUNT = 10107  // 已注销
    const val CODE_LOGIN_OPERA = 10002  // 工号已在别处登录
    const val CODE_TOKEN_ERROE = 10004  // token错误

    const val CODE_NO_AUTH = 10134  // 无权限
    const val CODE_LOGIN_ERROR = 10205
    const val CODE_DATA_NULL = 10007  // 参数非法

    const val CODE_NO_BUY_VIP_CARD = 10133  // 未购买VIP套餐
    const val CODE_BALANCE_NOT_ENOUGH = 10129  // 余额不足
    const val CODE_PAY_ERROR_10331 = 10331

    fun processErrorCode(code: Int) {
        when (code) {
            CODE_NO_BUY_VIP_CARD -> {
                // The jump is skipped when the current activity is already a VIP screen or the
                // main screen, so MyVipActivity is not started over those screens.
                if ((AppManager.currentActivity() !is MyVipActivity) && (AppManager.currentActivity() !is MainActivity)
                        && (AppManager.currentActivity() !is MyVipActivity) && (AppManager.currentActivity() !is VipDetailsActivity)) {
                    MyVipActivity.start(AppManager.currentActivity() as Context)
                }
            }

            CODE_BALANCE_NOT_ENOUGH -> {
                if (AppManager.currentActivity() !is RechargeActivity) {
                    // The event is posted just before the recharge screen starts, and neither
                    // happens while currentActivity() is a RechargeActivity.
                    EventBus.getDefault().post(BanlanceNotEnoughEvent())
                    RechargeActivity.start(AppManager.currentActivity() as Context)
                }
            }
        }
    }
}
