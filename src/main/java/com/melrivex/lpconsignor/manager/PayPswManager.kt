/*
 * Reports whether stored user data has a non-empty pay_password, giving false when no user data is
 * stored, and opens the pay-password setup screen only for a non-null context.
 */
package com.melrivex.lpconsignor.manager

import android.content.Context
import android.text.TextUtils
import com.melrivex.lpconsignor.function.pay.SetPayPswActivity

object PayPswManager {
    fun isHavePayPsw(): Boolean {
        val data = UserDataManager.getUserData()
        return if (data != null) {
            !TextUtils.isEmpty(data.pay_password)
        } else false
    }

    fun gotoSetPayPswActivtity(context: Context?) {
        if (context != null) {
            SetPayPswActivity.start(context)
        }
    }
}
