/*
 * Keeps one lazily created instance of each dialog with its tag, and shows a given dialog on
 * whichever activity AppManager reports as current.
 */
package com.melrivex.lpconsignor.manager

import android.support.v4.app.DialogFragment
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.function.dialog.CallPhoneDialog
import com.melrivex.lpconsignor.function.login.LogoutDialogFragment

object DialogManager {
    const val logoutDialogTag = "clear"

    val logoutDialog: LogoutDialogFragment by lazy { LogoutDialogFragment() }


    const val callRescuePhoneDialogTag = "callRescuePhoneDialog"

    val callRescuePhoneDialog: CallPhoneDialog by lazy { CallPhoneDialog() }

    fun show(dialog: DialogFragment, dialogTag: String) {
        // With no current activity, nothing is shown and no error is raised.
        AppManager.currentActivity()?.let {
            dialog.show(it.supportFragmentManager, dialogTag)
        }
    }
}
