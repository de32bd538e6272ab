/*
 * Logout confirmation dialog. The red confirm button calls logout() on a LoginViewModel scoped to
 * this dialog. The dialog closes itself only when MyApplication.isLogin reports false, not on the
 * click itself.
 */
package com.melrivex.lpconsignor.function.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel

class LogoutDialogFragment : BaseCommonDialog() {

    override fun onSetDialogTitle(): String {
        return ""
    }

    override fun onSetDialogContent(): String {
        return "确定退出登录？"
    }

    override fun onBtnLeftText(): String {
        return ""
    }

    override fun onBtnRightText(): String = getString(R.string.confirm2)

    override fun onBtnLeftColorRes(): Int {
        return -1
    }

    override fun onBtnRightColorRes(): Int {
        return R.color.colorTextRed
    }

    override fun onBtnRightClick(view: View) {
        loginVIewModel.logout()
    }

    /**
     * The model is created lazily on the first confirm click, and it is bound to the dialog rather
     * than to the hosting activity.
     */
    val loginVIewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onInit() {
        super.onInit()

        // The observer is tied to this dialog's lifecycle, so it stops receiving updates once the
        // dialog is destroyed.
        MyApplication.isLogin.observe(this, Observer<Boolean> {
            // The !! throws if null is ever posted, and a true value leaves the dialog open.
            if(!it!!) {
                dismiss()
            }
        })
    }
}
