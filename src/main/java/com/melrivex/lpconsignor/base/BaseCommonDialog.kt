/*
 * Common dialog built on dialog_common. onInit reads the subclass's abstract hooks to fill in the
 * content, title, button texts and colours. It then wires the left button to dismiss the dialog
 * and the right button to onBtnRightClick.
 */
package com.melrivex.lpconsignor.base

import android.text.TextUtils
import android.view.View
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.databinding.DialogCommonBinding

/**
 * Description : 通用样式Dialog，
 *
 */

abstract class BaseCommonDialog : BaseDialogFragment<DialogCommonBinding>() {
    override fun onLayoutId(): Int = R.layout.dialog_common

    override fun onInit() {
        binding.tvContent.text = onSetDialogContent()
        if (TextUtils.isEmpty(onSetDialogTitle())) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = onSetDialogTitle()
            binding.tvTitle.visibility = View.VISIBLE
        }
        binding.btnRight.text = onBtnRightText()
        // An empty left text keeps the text the layout already has.
        if (!TextUtils.isEmpty(onBtnLeftText())) {
            binding.btnLeft.text = onBtnLeftText()
        }
        // -1 or 0 keeps the layout's colour; any other value is used as a colour resource id.
        if (onBtnRightColorRes() != -1 && onBtnRightColorRes() != 0) {
            binding.btnRight.setTextColor(resources.getColor(onBtnRightColorRes()))
        }
        if (onBtnLeftColorRes() != -1 && onBtnLeftColorRes() != 0) {
            binding.btnLeft.setTextColor(resources.getColor(onBtnLeftColorRes()))
        }

        binding.btnLeft.setOnClickListener({
            this@BaseCommonDialog.dismiss()
        })
        // The right button does not dismiss the dialog by itself, so onBtnRightClick must call
        // dismiss when the dialog should close.
        binding.btnRight.setOnClickListener(this::onBtnRightClick)
    }


    abstract fun onSetDialogTitle(): String

    abstract fun onSetDialogContent(): String

    abstract fun onBtnRightText(): String

    abstract fun onBtnLeftText(): String


    abstract fun onBtnLeftColorRes(): Int

    abstract fun onBtnRightColorRes(): Int

    abstract fun onBtnRightClick(view: View)

}
