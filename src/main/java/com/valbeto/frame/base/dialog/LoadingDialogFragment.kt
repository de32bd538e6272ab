/*
 * Loading dialog that shows a tip text in a fixed-width window, three quarters of the screen wide.
 * Text can be set before or after the dialog exists, because it is stored in tipText and applied
 * when the binding is created.
 */
package com.valbeto.frame.base.dialog

import com.valbeto.frame.base.R
import com.valbeto.frame.base.databinding.DialogLoading3Binding
import com.valbeto.frame.base.frame.FrameDialogFragment
import com.valbeto.frame.base.utils.ScreenUtils

class LoadingDialogFragment: FrameDialogFragment<DialogLoading3Binding>(){
    override fun onSetEventBus(): Boolean = false

    override fun onLayoutId(): Int  = R.layout.dialog_loading3

    override fun onInitViewDataBinding(binding: DialogLoading3Binding) {
        tipText?.let { binding.loadingText.text = it }
    }

    override fun onInit() {

    }

    /**
     * Gravity 0 is passed straight to the window by the base class.
     */
    override fun onDialogGravity(): Int = 0

    /**
     * For a 1080-pixel-wide screen this gives 1080 * 3 / 4 = 810. Without a context it returns 0,
     * which the base class treats as "leave width unchanged".
     */
    override fun onSetDialogWidth(): Int  = context?.let { ScreenUtils.getScreenWidth(it) * 3 / 4 }?: 0

    /**
     * Returning 0 keeps the window's own height, since the base only applies positive values.
     */
    override fun onSetDialogHeight(): Int = 0

    override fun onRefreshUi() {

    }

    private var tipText: String? = null

    fun setTipText(tip: String){
        // Binding is only set once the dialog is created, so text set before that is kept for it.
        tipText = tip
        if (isAdded){
            binding.loadingText.text = tip
        }
    }

}
