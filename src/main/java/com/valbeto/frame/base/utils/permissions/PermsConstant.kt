/*
 * Holds the request codes, the permission set for each feature, and the dialog texts for
 * permission tasks. The four codes are distinct values from 1000 to 1003, so the code that comes
 * back with a result tells the requests apart.
 */
package com.valbeto.frame.base.utils.permissions

import android.Manifest

class PermsConstant {
    object Code {
        const val REQUEST_PERMS_CODE = 1000
        const val REQUEST_MAP_SDK_PERMS_CODE = 1001
        const val REQUEST_JPUSH_SDK_PERMS_CODE = 1002
        const val REQUEST_CAMERA_PERMS_CODE = 1003
    }
    object Perms {
        val MAP_SDK = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
        val JPUSH_SDK = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val CAMERA = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }
    /**
     * REQUEST_AGAIN starts with a newline, which puts it on its own line when joined after another
     * text.
     */
    object Text {
        const val COMMON_DIALOG_TITLE = "提示"
        const val COMMON_DENIED_TIP_TEXT = "拒绝相关权限，将影响相关功能的使用。"
        const val REQUEST_AGAIN = "\n请重新授权"
        const val DENIED_BTN_TEXT = "允许"
        const val CANCEL_BTN_TEXT = "取消"
        const val PERMANENTLY_DENIED_BTN_TEXT = "设置"
    }
}
