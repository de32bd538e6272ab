/*
 * Wraps the InputMethodManager, fetched from the given Activity or Context, to toggle, hide or
 * probe the soft keyboard. Hiding needs the window token of a view, so the Activity variant uses
 * the focused view and falls back to the window's soft-input state when nothing has focus.
 */
package com.valbeto.frame.base.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import java.lang.ref.WeakReference

object SoftKeyBoardUtils {

    fun showOrHideSoftInput(activity: Activity) {
        val activityWeakReference = WeakReference(activity)
        val activity1 = activityWeakReference.get()!!
        val imm = activity1.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With HIDE_NOT_ALWAYS, a keyboard that is showing is hidden and a hidden one is shown, so
        // the result depends on the current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun hideSoftInput(activity: Activity?) {
        if (activity == null) return

        val activityWeakReference = WeakReference(activity)
        // With no focused view there is no window token to pass, so the window is asked to keep
        // its input state hidden instead.
        if (activityWeakReference.get()!!.currentFocus == null) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            return
        }

        val imm =
            activityWeakReference.get()!!.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        val activity1 = activityWeakReference.get()!!
        val token = activity1.currentFocus!!.windowToken
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Hides the keyboard attached to the window of the given view, whether or not that view has
     * focus.
     */
    fun hideSoftInput(context: Context, view: View) {
        val contextWeakReferences = WeakReference(context)
        val imm =
            contextWeakReferences.get()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    // Hiding only succeeds when the keyboard is shown; in that case it is shown again right away.
    fun isOpenKeyBoard(inputMethodManager: InputMethodManager, view: View): Boolean {
        if (inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)) {
            inputMethodManager.showSoftInput(view, 0)
            return true
        } else {
            return false
        }
    }

}
