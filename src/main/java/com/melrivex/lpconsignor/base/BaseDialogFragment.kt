/*
 * Dialog base whose hooks return zero or false, or do nothing, so subclasses override only the
 * ones they need.
 */
package com.melrivex.lpconsignor.base

import android.databinding.ViewDataBinding
import com.valbeto.frame.base.frame.FrameDialogFragment

open class BaseDialogFragment<T : ViewDataBinding> : FrameDialogFragment<T>() {
    override fun onInit() {
    }

    override fun onLayoutId(): Int = 0

    override fun onInitViewDataBinding(binding: T) {
    }

    override fun onSetDialogHeight(): Int = 0

    override fun onSetDialogWidth(): Int = 0

    override fun onDialogGravity(): Int = 0

    override fun onSetEventBus(): Boolean = false

    override fun onRefreshUi() {
    }


}
