/*
 * Base view model holding observable top-bar state, top-right button callbacks, a per-name
 * throttle for repeated requests, and loading-dialog control. Retrofit calls added to apiCallLists
 * are cancelled in onCleared. The dialog methods fetch the current activity from AppManager and
 * cast it to BaseActivity, so they assume the foreground activity is one. They share one handler
 * for delayed dismissal, and each new schedule replaces the pending one.
 */
package com.melrivex.lpconsignor.base

import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.View
import com.valbeto.frame.base.utils.AppInfoUtils
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.MyApplication
import retrofit2.Call

open class BaseViewModel : ViewModel() {
    /**
     * Calls placed here by callers are cancelled when the view model is cleared.
     */
    val apiCallLists = ArrayList<Call<*>>()
    val topBarRightBtnText = ObservableField<String>()
    val topBarTitle = ObservableField<String>(AppInfoUtils.getAppName(MyApplication.instance))
    val topRightIvBtnVisible = ObservableInt(View.GONE)
    /**
     * Resolves the FragmentManager of whichever activity is current at call time, or null if there
     * is none. It is open so subclasses can supply another source.
     */
    open var fragmentManager: (() -> FragmentManager?) = {
        if (AppManager.currentActivity() != null) {
            AppManager.currentActivity()!!.supportFragmentManager
        } else
            null
    }
    private var onTopRightTvBtnClickListener: (BaseViewModel.OnTopRightBtnClickListener)? = null
    private var onTopRightIvBtnClickListener: (BaseViewModel.OnTopRightBtnClickListener)? = null
    var requestTimeStampHashMap: HashMap<String, Long> = hashMapOf()
    /**
     * Minimum gap in milliseconds between accepted requests with the same name, checked by
     * isDoubleClick.
     */
    var limitRequestTime: Int = 600

    override fun onCleared() {
        super.onCleared()
        for (call in apiCallLists) {
            call.cancel()
        }
    }

    /**
     * Returns false and stamps the time when more than limitRequestTime ms have passed since the
     * last accepted call under this name. Otherwise it returns true and leaves the stamp alone.
     * The first call is seeded with 0, so it is always accepted. Example: accepted at 10000, a
     * call at 10400 gives 400 ≤ 600, so true; a call at 10700 gives 700 > 600, so false and the
     * stamp becomes 10700.
     */
    open fun isDoubleClick(requestMethodName: String): Boolean {
        if (!requestTimeStampHashMap.containsKey(requestMethodName)) {
            requestTimeStampHashMap[requestMethodName] = 0L
        }
        var isDoubleRequest = true
        if (System.currentTimeMillis() - requestTimeStampHashMap[requestMethodName]!! > limitRequestTime) {
            requestTimeStampHashMap[requestMethodName] = System.currentTimeMillis()
            isDoubleRequest = false
        }
        return isDoubleRequest
    }

    /**
     * True only when every argument is non-null and non-empty. With no arguments it returns true.
     */
    fun isBtnEnable(vararg chars: String?): Boolean {
        for (char in chars) {
            if (char == null) {
                return false
            }
            if (TextUtils.isEmpty(char)) {
                return false
            }
        }
        return true
    }

    /**
     * Null or empty text hides the button.
     */
    fun isRightBtnVisible(rightBtnText: String?): Int {
        return when (TextUtils.isEmpty(rightBtnText)) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun isRightIvBtnVisible(visible: Int): Int {
        return visible
    }

    open fun setRightIvBtnClick() {
        onTopRightIvBtnClickListener?.onClick()
    }

    open fun setRightBtnClick() {
        onTopRightTvBtnClickListener?.onClick()
    }


    fun setOnTopRightTvBtnClickListener(listener: OnTopRightBtnClickListener) {
        onTopRightTvBtnClickListener = listener
    }

    fun setOnTopRightIvBtnClickListener(listener: OnTopRightBtnClickListener) {
        onTopRightIvBtnClickListener = listener
    }

    /**
     * Opens the dialog only when isLoading is true. Closing goes through hidden.
     */
    open fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            show(false)
        }
    }

    /**
     * Replaces any open dialog and resets its text. It also schedules an automatic dismissal after
     * 5000 ms, so the dialog cannot stay up indefinitely.
     */
    open fun show(isLoading: Boolean) {
        val ctx = AppManager.currentActivity() ?: return
        if (!ctx.isDestroyed) {
            val activity = ctx as BaseActivity<*>
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
            activity.loadingDialog.setLoadingText("正在加载中...")
            activity.loadingDialog.show()
            hidden(5000)
        }
    }

    open fun hidden() {
        hidden(500)
    }

    val handler: Handler = Handler()
    /**
     * Clearing pending callbacks first means only the latest scheduled dismissal runs. For
     * example, hidden() after show shortens the 5000 ms timeout to 500 ms.
     */
    fun hidden(timeForMS: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            handler.removeCallbacksAndMessages(null)
            val ctx = AppManager.currentActivity() ?: return@postDelayed
            if (!ctx.isDestroyed) {
                val activity = ctx as BaseActivity<*>
                activity.loadingDialog.dismiss()
            }
        }, timeForMS)
    }

    /**
     * Shows the given text in the loading dialog. Unlike show, it schedules no automatic
     * dismissal.
     */
    fun showTipText(tiptext: String, isCanCancel: Boolean) {
        val ctx = AppManager.currentActivity() ?: return
        if (!ctx.isDestroyed) {
            val activity = ctx as BaseActivity<*>
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
            activity.loadingDialog.setLoadingText(tiptext)
            activity.loadingDialog.show()
        }
    }

    /**
     * Callback type shared by the text and icon top-right buttons.
     */
    interface OnTopRightBtnClickListener {
        fun onClick()
    }
}
