/*
 * Validates an 18-character identity number, showing a toast for the first problem found and
 * returning whether the final character matches a weighted checksum of the first 17 digits.
 */
package com.valbeto.frame.base.utils

import android.text.TextUtils

object IdCarNumUtils {

    fun isEffective(idCarNum: String?): Boolean {
        if (TextUtils.isEmpty(idCarNum)) {
            ToastUtil.show("请填写身份证号码")
            return false
        } else if (idCarNum!!.length != 18) {
            ToastUtil.show("请输入18位身份证号码！")
            return false
        }
        //18位身份证号码
        val chars = idCarNum.toCharArray()
        // Each of the first 17 chars must be a digit and is multiplied by its weight. The sum mod
        // 11 indexes idNumber, e.g. remainder 0 gives "1" and remainder 2 gives "X".
        val valCodeArr = arrayListOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val idNumber = arrayListOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
        var `val` = 0
        for (i in valCodeArr.indices) {
            val tmp = chars[i].toString() + ""
            if (!RegexUtil.isNumber(tmp)) {
                ToastUtil.show(("身份证号码格式错误"))
                return false
            }
            `val` += valCodeArr[i] * tmp.toInt()
        }
        val last17Str = idNumber[`val` % 11]
        val lastStr = idCarNum.substring(17)
        // The comparison ignores case, so a lowercase final "x" matches "X".
        val true_ = last17Str.equals(lastStr, true)
        if (!true_) {
            ToastUtil.show(("身份证号码格式错误"))
        }
        return true_
    }
}
