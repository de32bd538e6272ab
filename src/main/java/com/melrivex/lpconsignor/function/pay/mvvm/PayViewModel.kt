/*
 * Holds the two-way bound inputs and display flags for the payment-password and payment screens,
 * and sends the matching API requests. Each action method first returns early if isDoubleClick
 * flags its key. It checks locally that the entered password pair matches, calls show(false),
 * enqueues a request through ApiManager and adds the call to apiCallLists. The callbacks call
 * hidden(), toast the server message, and on success post an EventBus event for subscribers to
 * react to. The forgot-password flow relies on getVerifyCode having sent an SMS code to phoneNum,
 * while countDownUtils gates the resend button.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.sandu.mobliepay.wechat.pay.WechatpayUtil
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.CountDownUtils
import com.valbeto.frame.base.utils.RegexUtil
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.pay.PayWayFragment
import com.melrivex.lpconsignor.function.pay.event.ForgetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.event.GetPaySignErrorEvent
import com.melrivex.lpconsignor.function.pay.event.ResetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.event.SetPayPswSuccessEvent

import org.greenrobot.eventbus.EventBus

class PayViewModel : BaseViewModel() {

    /**
     * The quote count is kept as text with a starting value of "0", so bound views never read
     * null.
     */
    val offerNum: ObservableField<String> = ObservableField("0") //报价次数

    /**
     * These three flags hold no value until getPayWay sets them, and isShowPayWay turns each one
     * into a View visibility.
     */
    val isShowWalletPayStatus = MutableLiveData<Boolean>() //是否展示余额支付
    val isShowWxPayStatus = MutableLiveData<Boolean>() //是否展示微信支付
    val isShowAliPayStatus = MutableLiveData<Boolean>() //是否展示支付宝支付

    /**
     * The phone number and SMS code are entered for the forgot-password flow, and phoneNum also
     * drives getVerifyCode.
     */
    val phoneNum = ObservableField("")
    val code = ObservableField("")

    /**
     * This pair is read only by setPayPassword.
     */
    val psw = ObservableField("")
    val pswConfirm = ObservableField("")


    /**
     * The current password is sent only by resetPayPassword.
     */
    val pswOld = ObservableField("")

    /**
     * resetPayPassword and forgetPassword both read this pair, so both screens write into the same
     * fields.
     */
    val pswNew = ObservableField("")
    val pswNewConfirm = ObservableField("")


    // 验证码倒计时
    val countDownUtils by lazy { CountDownUtils(Constant.VERIFY_CODE_COUNT_DOWM, 1000L, R.color.colorTextWhite, R.color.colorTextWhite) }


    /**
     * 获取支付方式
     */
    fun getPayWay() {
        // TODO: 接口未对接
        isShowWalletPayStatus.value = true
        isShowWxPayStatus.value = true
        isShowAliPayStatus.value = true
    }


    /**
     * 重置支付密码
     */
    fun resetPayPassword() {
        if (isDoubleClick("setPayPassword")) return

        val pswNew = pswNew.get()!!
        val pswNewConfirm = pswNewConfirm.get()!!

        // The mismatch check runs before show(false), so a rejected pair shows only the toast and
        // sends nothing.
        if (pswNew != pswNewConfirm) {
            ToastUtil.show("密码不一致")
            return
        }

        show(false)
        val call = ApiManager.projectApi.resetPayPassword(pswOld.get()!!, pswNew, pswNewConfirm)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                ToastUtil.show(msg)
                hidden()
                // Success is reported only through EventBus, so a subscriber to
                // ResetPayPswSuccessEvent is what reacts to the result.
                EventBus.getDefault().post(ResetPayPswSuccessEvent())
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        // The call is kept in apiCallLists, inherited from BaseViewModel, like every other request
        // this class enqueues.
        apiCallLists.add(call)
    }


    /**
     * 设置支付密码
     */
    fun setPayPassword() {
        if (isDoubleClick("setPayPassword")) return

        val psw = psw.get()!!
        val pswConfirm = pswConfirm.get()!!

        if (psw != pswConfirm) {
            ToastUtil.show("密码不一致")
            return
        }

        show(false)
        val call = ApiManager.projectApi.setPayPassword(psw, pswConfirm)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                ToastUtil.show(msg)
                hidden()
                EventBus.getDefault().post(SetPayPswSuccessEvent())
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }


    /**
     * 忘记支付密码
     */
    fun forgetPassword() {
        if (isDoubleClick("forgetPassword")) return

        val pswNew = pswNew.get()!!
        val pswNewConfirm = pswNewConfirm.get()!!

        if (pswNew != pswNewConfirm) {
            ToastUtil.show("密码不一致")
            return
        }

        show(false)
        // The new pair is sent together with phoneNum and code, so the SMS code from getVerifyCode
        // should be entered first; empty strings are passed on unchanged.
        val call = ApiManager.projectApi.forgetPassword(pswNew, pswNewConfirm, phoneNum.get()!!, code.get()!!)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                ToastUtil.show(msg)
                hidden()
                EventBus.getDefault().post(ForgetPayPswSuccessEvent())
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }


    /**
     * 微信支付
     * @param moeny：支付金额
     */
    fun payForWx(moeny: String) {
        // moeny is passed unchanged to the sign request, so the caller decides its format.
        if (isDoubleClick("payForWx")) return
        show(false)

        ApiManager.systemApi.getPaySignForWxPay(moeny).run {
            enqueue(object : CallBack<WxPaySignModel>(true) {
                override fun success(msg: String, data: WxPaySignModel) {
                    // The static flag on PayWayFragment is set before WechatpayUtil.toPay, so it
                    // is already true when control passes to the WeChat client.
                    PayWayFragment.isClickPayBtnForWxPay = true
                    data.sign.let {
                        // The string template turns the numeric timestamp into text, so 1500000000
                        // becomes "1500000000".
                        WechatpayUtil.toPay(AppManager.currentActivity() as Activity, it.appid, it.partnerid,
                                it.prepayid, it.noncestr, "${it.timestamp}", it.sign)
                    }
                    hidden()
                }

                override fun fail(code: Int, msg: String) {
                    hidden()
                    ToastUtil.show(msg)
                    // A failure also goes to getPaySignError, which posts an event for one
                    // specific code.
                    getPaySignError(code)
                }
            })
            apiCallLists.add(this)
        }
    }


    /**
     * 支付错误
     * @param code 返回码
     */
    private fun getPaySignError(code: Int) {
        // Any other failure code ends with the toast alone.
        if (code == 10331) {
            EventBus.getDefault().post(GetPaySignErrorEvent())
        }
    }


    /**
     * 获取验证码按钮是否可用
     */
    fun isGetVerifyCodeBtnEnable(phoneNum: String?): Boolean {
        // A null number or a running countdown disables the button. Otherwise the text must be
        // non-empty and pass RegexUtil.isPhoneNumber, so "" gives false.
        return if (phoneNum == null || countDownUtils.isCountDowning) false
        else !TextUtils.isEmpty(phoneNum) && RegexUtil.isPhoneNumber(phoneNum)
    }


    /**
     * 获取验证码
     */
    fun getVerifyCode(view: View) {
        if (TextUtils.isEmpty(phoneNum.get())) return
        if (view !is TextView) return
        // The countdown is bound to the tapped TextView before the double-click check, so even a
        // suppressed tap rebinds it. Views that are not a TextView are ignored.
        countDownUtils.setTextView(view)

        if (isDoubleClick("getVerifyCode")) return
        show(false)

        // The forgot-password code type ties this SMS to forgetPassword.
        val call = ApiManager.userApi.getSmsCode(phoneNum.get()!!, Constant.verifyCode.VERIFY_CODE_FORGET_PSW)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)
                // The countdown starts only after the server accepts the request, so a failed send
                // does not disable the button through isGetVerifyCodeBtnEnable.
                countDownUtils.start()
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }


    /**
     * 是否显示支付方式
     * @param isShow 是否显示
     */
    fun isShowPayWay(isShow: Boolean) = if (isShow) View.VISIBLE else View.GONE

}
