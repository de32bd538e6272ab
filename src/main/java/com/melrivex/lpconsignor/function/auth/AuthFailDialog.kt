/*
 * Tells the user their certification failed and offers a single confirm button, which reopens
 * certification through AuthManager.toAuthActivity() and then closes the dialog.
 */
package com.melrivex.lpconsignor.function.auth

import android.view.View
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.manager.AuthManager

class AuthFailDialog : BaseCommonDialog() {
    override fun onInit() {
        super.onInit()
        // Not cancelable, so back presses and outside taps cannot close it; the right button is
        // the only way out.
        isCancelable = false
    }

    override fun onSetDialogContent(): String {
        return getString(R.string.your_auth_fail)
    }

    override fun onSetDialogTitle(): String {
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
        AuthManager.toAuthActivity()
        dismiss()
    }
}
