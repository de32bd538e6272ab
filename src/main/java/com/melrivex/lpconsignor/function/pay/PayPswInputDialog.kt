package com.melrivex.lpconsignor.function.pay

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.valbeto.frame.base.utils.ScreenUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseDialogFragment
import com.melrivex.lpconsignor.databinding.DialogPayPswInputBinding
import com.melrivex.lpconsignor.function.order.mvvm.OrderPayViewModel
import com.melrivex.lpconsignor.function.pay.mvvm.PayPswInputViewModel
import com.melrivex.lpconsignor.manager.PayPswManager

/**
 * Bottom dialog with a six-digit keypad for the pay password. Once six digits are in, the order is
 * paid from the wallet through the host screen's OrderPayViewModel and the dialog closes.
 */
class PayPswInputDialog : BaseDialogFragment<DialogPayPswInputBinding>() {

    val viewModel by lazy {
        // Scoped to the dialog, so the digits entered are discarded when it closes.
        ViewModelProviders.of(this).get(PayPswInputViewModel::class.java)
    }

    /**
     * Shared with the host activity, so its loading indicator and its closing on success apply to
     * the pay screen.
     */
    val orderPayViewModel by lazy {
        ViewModelProviders.of(activity!!).get(OrderPayViewModel::class.java)
    }

    val orderId by lazy {
        // A missing id yields "", not null. arguments!! throws if the dialog was built without
        // newInstance.
        arguments!!.getString(Constant.keys.ORDER_ID, "")
    }

    override fun onLayoutId(): Int = R.layout.dialog_pay_psw_input

    override fun onInitViewDataBinding(binding: DialogPayPswInputBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInit() {
        super.onInit()
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnForgetPayPsw.setOnClickListener {
            ForgetPayPswActivity.start(it.context)
            dismiss()
        }
        viewModel.payPswListLiveData.observe(this, Observer { list ->
            if (list != null && list.size == 6) {
                orderPayViewModel.payOrderForWallet(orderId, list.joinToString(""))
                // Closes right after the request starts. The outcome is handled by the activity's
                // OrderPayViewModel, not here.
                dismiss()
            }
        })
    }

    override fun onDialogGravity(): Int = Gravity.BOTTOM

    /**
     * Full screen width, for the bottom-sheet look together with Gravity.BOTTOM.
     */
    override fun onSetDialogWidth(): Int = ScreenUtils.getScreenWidth(context!!)

    companion object {
        /**
         * Without a pay password there is nothing to enter: the set-password screen is opened
         * instead and null is returned.
         */
        fun newInstance(context: Context, orderId: String): PayPswInputDialog? {
            // Callers must handle null: no dialog is shown in that case.
            if (!PayPswManager.isHavePayPsw()) {
                PayPswManager.gotoSetPayPswActivtity(context)
                return null
            }
            return PayPswInputDialog().apply {
                arguments = Bundle().apply {
                    putString(Constant.keys.ORDER_ID, orderId)
                }
            }
        }
    }
}
