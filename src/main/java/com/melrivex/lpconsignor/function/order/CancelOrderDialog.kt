/*
 * Asks the user to confirm cancelling one order, whose id comes from the arguments set by
 * newInstance. Confirming asks OrderViewModel to cancel. The dialog closes only when a
 * CancelOrderSuccessEvent reaches its EventBus subscriber.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.function.order.event.CancelOrderSuccessEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel

import org.greenrobot.eventbus.Subscribe

class CancelOrderDialog : BaseCommonDialog() {


    /**
     * Lazy creation scopes the ViewModel to this dialog and builds it on the first confirm click.
     */
    val viewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this@CancelOrderDialog).get(OrderViewModel::class.java)
    }
    /**
     * Falls back to "0" when no id was stored. Arguments must have been set, as newInstance does.
     */
    val orderId by lazy {
        arguments!!.getString(Constant.keys.ORDER_ID, "0")
    }

    companion object {
        fun newInstance(orderId: String) = CancelOrderDialog().apply {
            arguments = Bundle().apply {
                putString(Constant.keys.ORDER_ID, orderId)
            }
        }
    }

    /**
     * Returning true asks the base dialog for EventBus registration, which the subscriber below
     * relies on.
     */
    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onSetDialogTitle(): String {
        return ""
    }

    override fun onSetDialogContent(): String {
        return "确定取消订单？"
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
        // This does not dismiss, so the dialog stays open until the success event arrives.
        viewModel.cancelOrder(orderId!!)
    }

    /**
     * Any CancelOrderSuccessEvent closes the dialog, whatever order it concerns.
     */
    @Subscribe
    fun onCancelOrderSuccessEvent(event: CancelOrderSuccessEvent) {
        dismiss()
    }
}
