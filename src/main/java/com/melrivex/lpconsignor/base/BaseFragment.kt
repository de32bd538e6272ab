/*
 * Fragment base that gives FrameFragment's hooks empty or zero defaults and a no-op click
 * listener. It adds requireView for reading the fragment's view.
 */
package com.melrivex.lpconsignor.base

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import com.valbeto.frame.base.frame.FrameFragment

open class BaseFragment<T : ViewDataBinding> : FrameFragment<T>(), View.OnClickListener {

    override fun onSetEventBus(): Boolean = false

    override fun onClick(view: View?) {
    }

    override fun onInitBinding(binding: T) {
    }

    /**
     * A layout id of 0 here, so each concrete fragment overrides this with its own layout.
     */
    override fun onLayoutId(): Int = 0

    override fun onInitData(savedInstanceState: Bundle?) {
    }

    override fun onInitListener() {
    }

    override fun onInitComponent() {
    }

    override fun onRefreshUi() {
    }

    /**
     * The fragment's view (support 28 has no requireView); throws before onCreateView or after
     * onDestroyView.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
}
