/*
 * Asks the user to confirm deleting one order and shows only a content line. The right button
 * passes the stored list position and order id to OrderViewModel.delOrder. The dialog stays open
 * until a DelOrderEvent reaches its EventBus subscriber, which then dismisses it.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.function.order.event.DelOrderEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import org.greenrobot.eventbus.Subscribe

/**
 *
 * 删除订单确认弹窗
 *
 */
class DelOrderDialog : BaseCommonDialog() {
    val viewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }
    val orderId by lazy { arguments!!.getString(Constant.keys.ORDER_ID, "0") }
    /**
     * Falls back to -1 when no position was stored, and that value is passed unchanged to
     * delOrder.
     */
    val listPosition by lazy { arguments!!.getInt(LIST_POSITION, -1) }


    companion object {
        val LIST_POSITION = "list_position"
        /**
         * The lazy fields read the bundle built here, and arguments!! throws if the dialog is
         * created any other way.
         */
        fun newInstance(listPosition: Int, orderId: String): DelOrderDialog {
            return DelOrderDialog().apply {
                arguments = Bundle().apply {
                    putString(Constant.keys.ORDER_ID, orderId)
                    putInt(LIST_POSITION, listPosition)
                }
            }
        }
    }

    override fun onSetDialogTitle(): String {
        return ""
    }

    override fun onSetDialogContent(): String {
        return "确定删除所选内容"
    }


    override fun onBtnRightText(): String {
        return this.getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return 0
    }


    override fun onBtnRightClick(view: View) {
        viewModel.delOrder(listPosition, orderId)
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onDelOrderEvent(event: DelOrderEvent) {
        // It closes on any DelOrderEvent and does not compare the event with this dialog's orderId
        // or listPosition.
        dismiss()
    }

    override fun onBtnLeftText(): String {
        return getString(R.string.cancel)
    }

    override fun onBtnLeftColorRes(): Int {
        return 0
    }
}
