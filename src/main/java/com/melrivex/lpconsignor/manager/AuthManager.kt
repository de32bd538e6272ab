/*
 * Turns the audit_status string of the user in MyApplication.userBeanLiveData into one of four
 * verification states and acts on it. Each is* check reads the current live value and returns
 * false when no user is loaded. authManager tests the states in the order fail, reviewing, not
 * submitted, success, then shows a dialog, opens AuthActivity or shows a toast. The two dialogs
 * are created lazily on first use and reused after that.
 */
package com.melrivex.lpconsignor.manager

import android.text.TextUtils
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.function.auth.AuthActivity
import com.melrivex.lpconsignor.function.auth.AuthFailDialog
import com.melrivex.lpconsignor.function.auth.AuthReviewingDialog

/**
 * 认证状态工具类
 **/
object AuthManager {

    val authReviewing: AuthReviewingDialog by lazy {
        AuthReviewingDialog()
    }

    val authFailDialog: AuthFailDialog by lazy {
        AuthFailDialog()
    }

    /**
     * 是否未提交 /未认证
     */
    fun isAuthNoSubmit(): Boolean {
        return if (MyApplication.userBeanLiveData.value != null) {
            // A null or empty status counts as not submitted, just like "1".
            TextUtils.isEmpty(MyApplication.userBeanLiveData.value!!.audit_status) || MyApplication.userBeanLiveData.value!!.audit_status == "1"
        } else {
            false
        }
    }

    /**
     * 是否认证中
     */
    fun isAuthReviewing(): Boolean {
        return if (MyApplication.userBeanLiveData.value != null) {
            MyApplication.userBeanLiveData.value!!.audit_status == "2"
        } else {
            false
        }
    }

    /**
     * 个人是否已经认证成功
     */
    fun isAuthSuccess(): Boolean {
        return if (MyApplication.userBeanLiveData.value != null) {
            MyApplication.userBeanLiveData.value!!.audit_status == "3"
        } else {
            false
        }
    }

    /**
     * 个人是否已经认证失败
     */
    fun isAuthFail(): Boolean {
        return if (MyApplication.userBeanLiveData.value != null) {
            MyApplication.userBeanLiveData.value!!.audit_status == "4"
        } else {
            false
        }
    }

    /**
     * 按认证状态弹出弹窗、进入认证页面或提示已认证
     */
    fun authManager() {
        if (isAuthFail()) {//认证失败
            DialogManager.show(authFailDialog, "authFailDialog")
        } else if (isAuthReviewing()) {//审核中
            DialogManager.show(authReviewing, "authSuccessDialog")
        } else if (isAuthNoSubmit()) {//未认证、未提交
            // The auth page opens only when a current activity exists, because toAuthActivity
            // asserts that it is non-null.
            AppManager.currentActivity()?.let {
                toAuthActivity()
            }
        } else if (isAuthSuccess()) {//认证成功
            // With no user loaded, or a status other than "1" to "4", no branch matches and
            // nothing happens.
            ToastUtil.show("已认证")
        }
    }

    /**
     * 隐藏弹框
     */
    fun dismissDialog() {
        // Reading these lazy properties creates any dialog that has not been built yet, only to
        // dismiss it.
        authFailDialog.dismiss()
        authReviewing.dismiss()
    }

    fun toAuthActivity() {
        AuthActivity.start(AppManager.currentActivity()!!)
    }

}
