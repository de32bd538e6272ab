/*
 * Asks an unverified user whether to start verification. The right button is red and
 * confirm-labelled, and it calls AuthManager.authManager() and then closes the dialog.
 */
package com.melrivex.lpconsignor.function.order

import android.view.View

import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.manager.AuthManager

class AuthDialogFragment : BaseCommonDialog() {

    override fun onSetDialogTitle(): String {
        return "未认证"
    }

    override fun onSetDialogContent(): String {
        return "确定去认证？"
    }

    override fun onBtnLeftText(): String {
        // The left button gets empty text and a color of -1, and no left click handler is
        // overridden.
        return ""
    }

    override fun onBtnLeftColorRes(): Int {
        return -1
    }

    override fun onBtnRightText(): String {
        return getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return R.color.colorTextRed
    }

    override fun onBtnRightClick(view: View) {
        AuthManager.authManager()
        dismiss()
    }

    override fun onInit() {
        super.onInit()
    }
}
