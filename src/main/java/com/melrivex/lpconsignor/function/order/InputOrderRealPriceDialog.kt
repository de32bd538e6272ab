/*
 * Shows a dialog where the user enters an order's real price and submits it for the order ID taken
 * from the fragment arguments. The layout is bound to an OrderViewModel that also receives the
 * deposit rate. The dialog closes when an InputRealPriceEvent arrives over EventBus, which
 * onSetEventBus enables. Create it through newInstance so that both arguments are set.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import com.valbeto.frame.base.utils.EditTextUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseDialogFragment
import com.melrivex.lpconsignor.databinding.DialogInputOrderPriceBinding
import com.melrivex.lpconsignor.function.order.event.InputRealPriceEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import org.greenrobot.eventbus.Subscribe

class InputOrderRealPriceDialog : BaseDialogFragment<DialogInputOrderPriceBinding>() {

    val viewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }

    /**
     * The `!!` throws if the dialog was created without arguments; a missing key yields an empty
     * ID.
     */
    val orderId by lazy {
        arguments!!.getString(Constant.keys.ORDER_ID, "")
    }

    /**
     * Falls back to "0" when the key is absent and stays a string.
     */
    val receiptDepositRate by lazy {
        arguments!!.getString(KEY_RECEIPT_DEPOSIT_RATE, "0")
    }

    override fun onInit() {
        super.onInit()
        EditTextUtils.inputLimitNoMax(binding.etPrice, 0, 0f, false, "")

        viewModel.receiptDepositRate.set(receiptDepositRate)

        binding.btnLeft.setOnClickListener { dismiss() }
        binding.btnRight.setOnClickListener {
            // A blank price does nothing, so the dialog stays open.
            if (!TextUtils.isEmpty(viewModel.orderRealPrice.get())) {
                viewModel.setOrderRealPrice(orderId)
            }
        }
    }

    /**
     * Any InputRealPriceEvent closes the dialog; the event's contents are not checked.
     */
    @Subscribe
    fun onInputRealPriceEvent(event: InputRealPriceEvent) {
        dismiss()
    }

    override fun onInitViewDataBinding(binding: DialogInputOrderPriceBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onLayoutId(): Int = R.layout.dialog_input_order_price

    override fun onSetEventBus(): Boolean = true

    companion object {
        val KEY_RECEIPT_DEPOSIT_RATE = "receiptDepositRate"
        fun newInstance(orderId: String, receiptDepositRate: String): InputOrderRealPriceDialog {
            val fragment = InputOrderRealPriceDialog()
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            bundle.putString(KEY_RECEIPT_DEPOSIT_RATE, receiptDepositRate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
