/*
 * Pays an order either from the wallet with a payment password or through WeChat Pay. Both methods
 * ignore repeated taps through isDoubleClick, each with its own key, then show a loading state,
 * queue the request and add it to apiCallLists. A wallet payment completes here. A WeChat payment
 * only fetches a signed order and hands it to the WeChat SDK.
 */
package com.melrivex.lpconsignor.function.order.mvvm

import android.app.Activity
import android.databinding.ObservableField
import com.sandu.mobliepay.wechat.pay.WechatpayUtil
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.order.OrderPayActivity
import com.melrivex.lpconsignor.function.order.event.PayOrderEvent
import com.melrivex.lpconsignor.function.pay.mvvm.WxPaySignModel
import org.greenrobot.eventbus.EventBus

class OrderPayViewModel : BaseViewModel() {
    /**
     * Price text for binding; it starts empty and is not set by this class.
     */
    val payPrice = ObservableField<String>("")
    fun payOrderForWallet(orderId: String, payPsw: String) {
        if (isDoubleClick("payOrderForWallet")) {
            return
        }
        show(false)
        val call = ApiManager.projectApi.payOrderForWallet(orderId, payPsw)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)
                // Observers of PayOrderEvent learn of the paid order before the pay screen is
                // finished; failures post no event.
                EventBus.getDefault().post(PayOrderEvent(true, orderId))
                AppManager.finishActivity(OrderPayActivity::class.java)
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists.add(call)
    }

    fun payOrderForWx(orderId: String) {
        if (isDoubleClick("payOrderForWx")) {
            return
        }
        show(false)
        val call = ApiManager.projectApi.payOrderForWx(orderId)
        call.enqueue(object : CallBack<WxPaySignModel>(true) {
            override fun success(msg: String, data: WxPaySignModel) {
                OrderPayActivity.isToWxPay = true
                val sign = data.sign
                // The server's signature fields go straight to the SDK, launched from the current
                // activity, with the timestamp passed as text.
                WechatpayUtil.toPay(AppManager.currentActivity() as Activity, sign.appid, sign.partnerid, sign.prepayid, sign.noncestr, "${sign.timestamp}", sign.sign)
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists.add(call)
    }
}
