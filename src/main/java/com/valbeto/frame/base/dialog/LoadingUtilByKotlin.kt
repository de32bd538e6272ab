/*
 * Holds one shared loading dialog for the whole app and shows, retexts or dismisses it on
 * whichever activity AppManager reports as current.
 */
package com.valbeto.frame.base.dialog

import com.valbeto.frame.base.utils.AppManager

object LoadingUtilByKotlin{

   private val dialogTab = "LoadingDialogFragment"


    /**
     * Created on first use and then reused, so every caller works with this one fragment.
     */
    val dialog: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }


    fun showTipText(tipText: String, isCanCancel: Boolean){
        // With no current activity nothing is shown and the text is not updated.
        AppManager.currentActivity()?.let {
            // If already showing, only the text changes and the cancelable flag is left as it was.
            if (dialog.isShow()){
                dialog.setTipText(tipText)
                return
            }
            // The first time, the dialog is not added yet, so the text waits for its binding.
            dialog.setTipText(tipText)
            dialog.isCancelable = isCanCancel
            dialog.show(it.supportFragmentManager, dialogTab)
        }
    }


    fun show(isCanCancel: Boolean){
        AppManager.currentActivity()?.let {
            if (dialog.isShow()){
                dialog.setTipText("正在加载...")
                return
            }
            dialog.setTipText("正在加载...")
            dialog.isCancelable = isCanCancel
            dialog.show(it.supportFragmentManager, dialogTab)
        }
    }


    fun hidden(){
        // A null fragmentManager means the fragment is not attached, so dismiss is skipped.
        if (dialog.fragmentManager != null) {
            dialog.dismiss()
        }
    }
}
