/*
 * Shows a confirm-receipt dialog for an order paid on arrival, with only a title and two buttons.
 * The right button sends unpaid orders to the payment screen and confirms receipt at once for any
 * other pay status through OrderViewModel. Because the dialog subscribes to EventBus, a successful
 * PayOrderEvent triggers the same confirmation, and a ConfirmReceivingGoodsEvent closes it. The
 * lazy fields read the arguments bundle, so the dialog must be built with newInstance before any
 * of them is touched.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.function.order.event.ConfirmReceivingGoodsEvent
import com.melrivex.lpconsignor.function.order.event.PayOrderEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import org.greenrobot.eventbus.Subscribe

/**
 *
 * 确认收货弹窗，付款方式为到付
 *
 */
class ConfirmTakeGoodsForArrivcePayDialog : BaseCommonDialog() {


    companion object {
        val KEY_PAY_PRICE = "key_pay_price"
        /**
         * Stores the three strings under the keys the lazy fields read back; payPrice is only
         * passed on to the payment screen.
         */
        fun newInstance(orderId: String, payStatus: String, payPrice: String): ConfirmTakeGoodsForArrivcePayDialog {
            return ConfirmTakeGoodsForArrivcePayDialog().apply {
                arguments = Bundle().apply {
                    putString(Constant.keys.ORDER_ID, orderId)
                    putString(Constant.keys.PAY_STATUS, payStatus)
                    putString(KEY_PAY_PRICE, payPrice)
                }
            }
        }
    }

    override fun onSetDialogTitle(): String {
        return "支付金额，完成确认收货"
    }

    override fun onSetDialogContent(): String {
        return ""
    }

    override fun onInit() {
        super.onInit()
        // The content text is empty, so its view is hidden and the title alone carries the
        // message.
        binding.tvContent.visibility = View.GONE
    }

    override fun onBtnRightText(): String {
        return this.getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return 0
    }

    val orderViewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }

    /**
     * When the key is absent, the order counts as unpaid and a click opens payment; arguments!!
     * throws if the dialog was created without a bundle.
     */
    val payStatus by lazy { arguments!!.getString(Constant.keys.PAY_STATUS, Constant.payStatus.TYPE_NO_PAY) }
    val orderId by lazy { arguments!!.getString(Constant.keys.ORDER_ID, "0") }
    val payPrice by lazy { arguments!!.getString(KEY_PAY_PRICE, "0") }

    override fun onBtnRightClick(view: View) {

        if (payStatus == Constant.payStatus.TYPE_NO_PAY) {
            if (context != null) {
                // The dialog stays open under the payment screen, so it is still subscribed when
                // onPayOrderEvent confirms receipt after payment; that confirmation closes it.
                OrderPayActivity.start(context!!, orderId, payPrice);
            } else {
                // Without a context the payment screen cannot open, so the user gets a failure
                // toast and the dialog closes without confirming.
                ToastUtil.show(this.getString(R.string.opera_fail))
                dismiss()
            }

        } else {
            // Orders whose pay status is not the unpaid value skip payment; the dialog stays open
            // until a ConfirmReceivingGoodsEvent arrives.
            orderViewModel.confirmReceivingGoods(orderId)
        }

    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onPayOrderEvent(event: PayOrderEvent) {
        // Any PayOrderEvent is handled without checking its order; a failed payment leaves the
        // dialog open so the user can retry or cancel.
        if (event.isPaySuccess) {
//            支付成功后，确认收货
            orderViewModel.confirmReceivingGoods(orderId)
        }

    }

    @Subscribe
    fun onConfirmReceivingGoodsEvent(event: ConfirmReceivingGoodsEvent) {
        // The dialog closes on any ConfirmReceivingGoodsEvent, with no check of which order it
        // refers to; the answer may arrive while the payment screen still covers this one.
        dismissAllowingStateLoss()
    }


    override fun onBtnLeftText(): String {
        return getString(R.string.cancel)
    }

    override fun onBtnLeftColorRes(): Int {
        return 0
    }
}
