/*
 * Formats an 11-character phone string for display; null, empty or any other length yields an
 * empty string.
 */
package com.melrivex.lpconsignor.manager

import android.text.TextUtils

object PhoneManager {
    fun processPhone(phoneNum: String?): String {
        if (TextUtils.isEmpty(phoneNum)) {
            return ""
        } else {
            return if (phoneNum!!.length == 11) {
                // Keeps the first three and last four characters and masks the middle four, so
                // "12345678901" becomes "123****8901".
                phoneNum.substring(
                    0, 3
                ) + "****" + phoneNum.substring(7, 11)
            } else {
                ""
            }
        }
    }

    //xxx-xxxx-xxxx
    fun processPhone2(phoneNum: String?): String {
        if (TextUtils.isEmpty(phoneNum)) {
            return ""
        } else {
            return if (phoneNum!!.length == 11) {
                phoneNum.substring(
                    0, 3
                ) + "-" + phoneNum.substring(3, 7) + "-" + phoneNum.substring(7, 11)
            } else {
                ""
            }
        }
    }
}
