package com.valbeto.frame.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

object DeviceInfoUitls {

    /**
     * The phone's IMEI; where it cannot be read (no READ_PHONE_STATE, or Android 10 and later)
     * ANDROID_ID is used, and "" when neither exists.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceId(context: Context): String {
        var id: String? = null
        try {
            // deviceId throws without READ_PHONE_STATE and on Android 10 and later; the catch lets
            // the ANDROID_ID fallback run.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            id = tm?.deviceId
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // isEmpty covers both null and "".
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return id ?: ""
    }
}
