/*
 * Dialog that shows the insurance explanation as HTML and then leads to paying insurance for one
 * order. newInstance stores the order id in the arguments, and onInit makes the text scrollable,
 * observes the explanation, requests it and wires the button. The button closes the dialog and
 * opens PayInsuranceActivity with the stored id. A network-connected event requests the
 * explanation again.
 */
package com.melrivex.lpconsignor.function.insurance

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import com.valbeto.frame.base.utils.ScreenUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseDialogFragment
import com.melrivex.lpconsignor.databinding.DialogInsuranceExplanationBinding
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.Subscribe

class InsuranceExplanationDialog : BaseDialogFragment<DialogInsuranceExplanationBinding>() {
    companion object {
        fun newInstance(orderId: String): InsuranceExplanationDialog {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val dialog = InsuranceExplanationDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    val viewModel: InsuranceViewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }
    val orderId by lazy {
        // Uses "0" when the id is missing. The !! throws if the dialog was created without
        // arguments, so create it through newInstance.
        arguments!!.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitViewDataBinding(binding: DialogInsuranceExplanationBinding) {
        super.onInitViewDataBinding(binding)

        binding.viewModel = viewModel
    }

    override fun onInit() {
        super.onInit()

        // Lets the TextView scroll long HTML inside the fixed dialog.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        viewModel.insuranceExplanationModel.observe(this, Observer {
            // A null model or empty content keeps the text already shown.
            if (null != it && !TextUtils.isEmpty(it.content)) {
                binding.tvContent.text = Html.fromHtml(it.content)
            }
        })
        viewModel.getInsuranceExplanation()

        binding.btnKnow.setOnClickListener {
            dismiss()
            // Reads context after dismiss. If the context is already gone, let skips starting the
            // payment screen.
            context?.let { PayInsuranceActivity.start(it, orderId) }
        }
    }

    @Subscribe
    fun onNetWork(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            viewModel.getInsuranceExplanation()
        }
    }

    override fun onSetDialogWidth(): Int {
        // Three quarters of the screen width, so a 1080-pixel screen gives an 810-pixel dialog.
        // Integer math multiplies before it divides.
        return ScreenUtils.getScreenWidth(context!!) * 3 / 4
    }

    override fun onLayoutId(): Int {
        return R.layout.dialog_insurance_explanation
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

}
