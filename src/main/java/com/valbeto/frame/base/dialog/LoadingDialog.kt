package com.valbeto.frame.base.dialog

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.view.LayoutInflater

import com.valbeto.frame.base.R
import com.valbeto.frame.base.databinding.DialogLoading3Binding

/**
 * Plain Dialog with the library's loading layout (the one LoadingDialogFragment shows), for
 * callers that hold one per activity.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.my_dialog) {

    /**
     * Inflated without a parent; the dialog window that setContentView fills supplies the size.
     */
    private val binding: DialogLoading3Binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading3, null, false)

    init {
        setContentView(binding.root)
    }

    /**
     * Works before or after show(), because the text view exists from construction.
     */
    fun setLoadingText(text: String) {
        binding.loadingText.text = text
    }
}
