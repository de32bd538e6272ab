/*
 * Base activity that gives the framework hooks empty defaults and adds shared behaviour. It closes
 * its loading dialog on start and before destruction, and hides the soft keyboard on init and on
 * destroy. It also stores the current location through Hawk on each stop, wires an optional back
 * button to finish, and forwards permission results to PermsUtils. Its companion keeps a timestamp
 * per name to throttle repeated clicks.
 */
package com.melrivex.lpconsignor.base

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.dialog.LoadingDialog
import com.valbeto.frame.base.frame.FrameActivity
import com.valbeto.frame.base.utils.SoftKeyBoardUtils
import com.valbeto.frame.base.utils.permissions.PermsUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R

open class BaseActivity<T : ViewDataBinding> : FrameActivity<T>(), View.OnClickListener {
    override fun onReceiveBundleFromPre(bundle: Bundle) {
    }

    override fun onSetEventBus(): Boolean = false

    override fun onInitComponent() {
    }

    override fun onLayoutId(): Int = 0

    override fun onInitViewDataBinding(binding: T) {
    }

    /**
     * Created lazily, so the isShowing check in onStart builds the dialog on the first start.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun onClick(view: View?) {
    }

    override fun onStart() {
        super.onStart()
        if(loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Only a non-null location is written, so a previously stored one survives when none is
        // known yet.
        MyApplication.curLatLng.value?.let {
            Hawk.put(Constant.keys.PRE_LATLNG, it)
        }
    }

    override fun onActivityConfigure() {
    }

    override fun onDestroy() {
        if(loadingDialog.isShowing) loadingDialog.dismiss()
        SoftKeyBoardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        SoftKeyBoardUtils.hideSoftInput(this)
    }

    override fun onInitListener() {
        // Layouts without this view get no back handler instead of a crash.
        findViewById<View>(R.id.public_back) ?.let {
            it.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Shorthand for findViewById (used by OrderDetailsActivity); the view must be in the layout.
     */
    fun <V : View> get(id: Int): V = findViewById<V>(id)!!

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The spread builds a plain Array<String> copy of the varargs for PermsUtils.
        PermsUtils.onRequestPermsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    companion object {
        var limitRequestTime = 600 // 600 ms内不允许重复点击

        var requestTimeStampHashMap = HashMap<String, Long>()

        /*防止快速重复点击*/
        fun isDoubleClick(requestMethodName: String): Boolean {
            // A new name starts at 0, so its first call always passes.
            if (!requestTimeStampHashMap.containsKey(requestMethodName)) {
                requestTimeStampHashMap.put(requestMethodName, 0L)
            }

            var isDoubleClick = false
            val currentTimeMillis = System.currentTimeMillis()
            // With the 600 ms limit, taps at 1000 and 1400 ms give false, then true. A blocked tap
            // leaves the stamp unchanged, so a tap at 1700 passes because 700 ms have gone by
            // since 1000. A gap of exactly 600 ms still counts as a double click.
            if (currentTimeMillis - requestTimeStampHashMap[requestMethodName]!! > limitRequestTime) {
                isDoubleClick = false
                requestTimeStampHashMap.put(requestMethodName, System.currentTimeMillis())
            } else {
                isDoubleClick = true
            }
            return isDoubleClick
        }
    }
}
