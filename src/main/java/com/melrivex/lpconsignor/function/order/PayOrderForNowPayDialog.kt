/*
 * Shows a confirmation dialog for paying an order once loading is finished, carrying the order id
 * and amount in its fragment arguments. Pressing the right button closes the dialog and opens
 * OrderPayActivity with those two values. The dialog also listens on EventBus and closes itself
 * when a PayOrderEvent reports a successful payment.
 */
package com.melrivex.lpconsignor.function.order

import android.os.Bundle
import android.view.View
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.function.order.event.PayOrderEvent
import org.greenrobot.eventbus.Subscribe

class PayOrderForNowPayDialog : BaseCommonDialog() {

    companion object {

        val KEY_PAY_PRICE = "key_pay_price"

        /**
         * Create the dialog through this factory so that its arguments exist, because both lazy
         * properties below dereference them with !!.
         */
        fun newInstance(orderId: String, payPrice: String): PayOrderForNowPayDialog {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            bundle.putString(KEY_PAY_PRICE, payPrice)
            val dialog = PayOrderForNowPayDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Read on first access only, and "0" is used when the key is absent.
     */
    val orderId: String by lazy {
        arguments!!.getString(Constant.keys.ORDER_ID, "0")
    }

    val payPrice: String by lazy {
        arguments!!.getString(KEY_PAY_PRICE, "0")
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onSetDialogTitle(): String {
        return "装货完成，确认支付金额"
    }

    override fun onSetDialogContent(): String {
        return ""
    }

    override fun onBtnLeftText(): String {
        return getString(R.string.cancel)
    }

    override fun onBtnLeftColorRes(): Int {
        return 0
    }

    override fun onBtnRightText(): String {
        return getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return 0
    }

    override fun onBtnRightClick(view: View) {
        // Without an attached context the activity can't be started, so the user gets a failure
        // toast and the dialog still closes.
        if (this@PayOrderForNowPayDialog.context != null) {
            dismiss()
            OrderPayActivity.start(this@PayOrderForNowPayDialog.context!!, orderId, payPrice)
        } else {
            ToastUtil.show(getString(R.string.opera_fail))
            dismiss()
        }
    }

    override fun onInit() {
        super.onInit()
        // The content string is empty, so the content view is hidden and only the title shows.
        binding.tvContent.visibility = View.GONE
    }

    @Subscribe
    fun onPayOrderEvent(event: PayOrderEvent) {
        // A failed payment leaves the dialog open.
        if (event.isPaySuccess) {
            dismiss()
        }
    }
}
