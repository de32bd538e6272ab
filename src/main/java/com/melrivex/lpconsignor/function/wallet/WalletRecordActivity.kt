/*
 * Hosts a WalletRecordListFragment in the shared act_common_list layout and sets the top bar title
 * through a BaseViewModel bound to that layout. It takes no extras and subscribes to no events.
 */
package com.melrivex.lpconsignor.function.wallet

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.ActCommonListBinding

class WalletRecordActivity : BaseActivity<ActCommonListBinding>() {

    val viewModel: BaseViewModel by lazy {
        ViewModelProviders.of(this).get(BaseViewModel::class.java)
    }

    /**
     * Built only when the add branch in onInitComponent first reads it; after recreation the
     * restored fragment stays in R.id.fl and this property is never created.
     */
    val fragment: WalletRecordListFragment by lazy {
        WalletRecordListFragment()
    }

    companion object {
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, WalletRecordActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onInitViewDataBinding(binding: ActCommonListBinding) {
        super.onInitViewDataBinding(binding)
        // The layout is given a plain BaseViewModel, whose topBarTitle is then set in onInitData.
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        binding.viewModel!!.topBarTitle.set("交易明细")
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // The fragment is added only when R.id.fl is empty, so a recreated activity keeps the
        // restored one.
        if (supportFragmentManager.findFragmentById(R.id.fl) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl, fragment)
                    .commit()
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_common_list
    }
}
