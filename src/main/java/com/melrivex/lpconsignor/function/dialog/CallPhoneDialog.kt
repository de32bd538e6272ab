/*
 * A confirmation dialog that asks whether to call a phone number taken from its fragment
 * arguments. Its right button closes the dialog and starts the call through AppIntentUtils. Build
 * it with newInstance, which stores the number in the arguments. Both the message text and the
 * click handler read the number from the lazy phone property.
 */
package com.melrivex.lpconsignor.function.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.valbeto.frame.base.utils.AppIntentUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog

class CallPhoneDialog : BaseCommonDialog() {

    // Read lazily: the arguments are only set after the constructor has run
    val phone: String by lazy { arguments?.getString(KEY_PHONE, "") ?: "" }

    override fun onSetDialogTitle(): String {
        return ""
    }

    override fun onSetDialogContent(): String {
        return "是否拨打应急电话？\n${phone}";
    }

    override fun onBtnRightText(): String {
        return getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return -1
    }

    override fun onBtnRightClick(view: View) {
        // An empty number shows a toast and places no call, and so does a missing host activity.
        // In both cases the dialog stays open.
        if (!TextUtils.isEmpty(phone)) {
            if (activity != null) {
                dismiss()
                AppIntentUtils.gotoCallNum(activity!!, phone, true)
            } else {
                ToastUtil.show("操作失败")
            }
        } else {
            ToastUtil.show("号码异常")
        }
    }

    override fun onBtnLeftText(): String {
        return ""
    }

    override fun onBtnLeftColorRes(): Int {
        return -1
    }

    companion object {
        val KEY_PHONE = "phone"
        fun newInstance(phone: String): CallPhoneDialog {
            val args = Bundle()
            args.putString(KEY_PHONE, phone)
            val fragment = CallPhoneDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
