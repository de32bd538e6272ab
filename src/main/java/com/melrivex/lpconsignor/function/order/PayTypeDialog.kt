/*
 * Lets the user pick between paying now and paying on arrival in a dialog three quarters of the
 * screen wide. The dialog preselects the radio button that matches curPayType and falls back to
 * pay-now when it is null. On confirm it builds a new PayType for the checked button, posts it in
 * a SelectPayTypeEvent and dismisses.
 */
package com.melrivex.lpconsignor.function.order

import com.luck.picture.lib.tools.ScreenUtils
import com.melrivex.lpconsignor.Constant.payType
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseDialogFragment
import com.melrivex.lpconsignor.databinding.DialogPayTypeBinding
import com.melrivex.lpconsignor.function.order.event.SelectPayTypeEvent
import org.greenrobot.eventbus.EventBus

class PayTypeDialog: BaseDialogFragment<DialogPayTypeBinding>()  {

    /**
     * Set this before the dialog is shown, because onInit reads it to preselect a button, and
     * confirm overwrites it.
     */
    var curPayType: payType.PayType? = null

    override fun onLayoutId(): Int {
        return R.layout.dialog_pay_type
    }

    override fun onSetDialogWidth(): Int {
        // For example, a 1080 px wide screen gives 1080 * 3 / 4 = 810 px.
        return ScreenUtils.getScreenWidth(this@PayTypeDialog.context) * 3 / 4
    }

    override fun onInit() {
        super.onInit()

        if(curPayType == null){
            binding.rbNowPay.isChecked = true
        }else{
            // Any other id leaves both buttons unchecked.
            when(curPayType!!.id){
                payType.TYPE_NOW_PAY->binding.rbNowPay.isChecked = true
                payType.TYPE_ARRIVE_PAY->binding.rbArrivePay.isChecked = true
            }
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // If no button is checked, no event is posted, but the dialog is still dismissed.
            when(binding.rgSelectPayType.checkedRadioButtonId){
                binding.rbNowPay.id -> {
                    curPayType = payType.PayType(payType.TYPE_NOW_PAY, payType.getPayTypeString(payType.TYPE_NOW_PAY))
                    EventBus.getDefault().post(SelectPayTypeEvent(curPayType!!))
                }
                binding.rbArrivePay.id -> {
                    curPayType = payType.PayType(payType.TYPE_ARRIVE_PAY, payType.getPayTypeString(payType.TYPE_ARRIVE_PAY))
                    EventBus.getDefault().post(SelectPayTypeEvent(curPayType!!))
                }
            }
            dismiss()
        }
    }
}
