package com.melrivex.lpconsignor.function.auth

import android.view.View
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog

/**
 * Dialog that tells the user the submitted authentication is still under review. Its single
 * confirm button only closes it.
 */
class AuthReviewingDialog : BaseCommonDialog() {

    override fun onSetDialogContent(): String {
        // Fixed Chinese text rather than a string resource, so it does not follow the app's
        // locale.
        return "您的认证资料正在审核中，请耐心等待"
    }

    override fun onSetDialogTitle(): String {
        // Empty title and left text with -1 colours: only the message and the right button show.
        return ""
    }

    override fun onBtnLeftText(): String {
        return ""
    }

    override fun onBtnLeftColorRes(): Int {
        return -1
    }

    override fun onBtnRightText(): String {
        return getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return -1
    }

    override fun onBtnRightClick(view: View) {
        // No callback is passed to the host: confirming only closes the dialog.
        dismiss()
    }
}
