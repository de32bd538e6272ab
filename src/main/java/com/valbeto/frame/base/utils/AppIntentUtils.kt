package com.valbeto.frame.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

object AppIntentUtils {

    /**
     * Calls the number at once when isCallDirectly is true and CALL_PHONE is granted; otherwise
     * opens the dialer with the number filled in.
     */
    fun gotoCallNum(context: Context, phoneNum: String, isCallDirectly: Boolean) {
        val intent = callIntent(context, phoneNum, isCallDirectly)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun gotoCallNum(fragment: Fragment, phoneNum: String, isCallDirectly: Boolean) {
        // A detached fragment has no context, and then nothing happens.
        val context = fragment.context ?: return
        fragment.startActivity(callIntent(context, phoneNum, isCallDirectly))
    }

    private fun callIntent(context: Context, phoneNum: String, isCallDirectly: Boolean): Intent {
        // ACTION_CALL without CALL_PHONE throws a SecurityException, so without the grant the
        // dialer is used instead.
        val canCall = isCallDirectly && ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
        return Intent(if (canCall) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
    }

    /**
     * Opens this app's page in the system settings (where its permissions are changed).
     */
    fun goToAppSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
