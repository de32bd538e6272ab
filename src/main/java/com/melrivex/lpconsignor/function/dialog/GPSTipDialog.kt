/*
 * A dialog that warns that GPS location is off. Its right button opens the system location
 * settings screen and then dismisses the dialog. Its left button posts GPSProviderEvent(true) on
 * the default EventBus for any subscribers. No arguments are passed, so newInstance only attaches
 * an empty Bundle.
 */
package com.melrivex.lpconsignor.function.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseCommonDialog
import com.melrivex.lpconsignor.receiver.event.GPSProviderEvent
import org.greenrobot.eventbus.EventBus

class GPSTipDialog : BaseCommonDialog() {

    override fun onSetDialogTitle(): String {
        return ""
    }

    override fun onSetDialogContent(): String {
        return "GPS定位服务已关闭，部分功能将无法使用\n是否进入设置开启GPS定位";
    }

    override fun onBtnRightText(): String {
        return getString(R.string.confirm2)
    }

    override fun onBtnRightColorRes(): Int {
        return -1
    }

    override fun onBtnRightClick(view: View) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The clicked view's context starts the settings activity, so no fragment activity lookup
        // is needed.
        view.context.startActivity(intent)
        dismiss()
    }

    override fun onBtnLeftText(): String {
        return ""
    }

    override fun onBtnLeftColorRes(): Int {
        return -1
    }

    override fun onInit() {
        // The listener is set after super.onInit(), so it replaces any click listener the base
        // class put on btnLeft.
        super.onInit()
        // This handler only posts the event and does not dismiss the dialog.
        binding.btnLeft.setOnClickListener {
            EventBus.getDefault().post(GPSProviderEvent(true))
        }
    }

    companion object {
        fun newInstance(): GPSTipDialog {
            val args = Bundle()
            val fragment = GPSTipDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
