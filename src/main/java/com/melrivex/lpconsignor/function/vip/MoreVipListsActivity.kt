/*
 * Hosts MoreVipListFragment in the fl container of the shared act_common_frag layout. The
 * activity-scoped VipViewModel is bound to the layout only to drive the top bar title. The
 * fragment loads its data through its own view model instance. start() launches the screen with an
 * empty extras bundle.
 */
package com.melrivex.lpconsignor.function.vip

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonFragBinding
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel

class MoreVipListsActivity : BaseActivity<ActCommonFragBinding>() {

    /**
     * This instance is bound to the layout for the top bar. The hosted fragment builds a separate
     * instance scoped to itself.
     */
    val viewModel: VipViewModel by lazy {
        ViewModelProviders.of(this).get(VipViewModel::class.java)
    }

    val fragment: MoreVipListFragment by lazy {
        MoreVipListFragment()
    }

    override fun onLayoutId(): Int = R.layout.act_common_frag

    override fun onInitViewDataBinding(binding: ActCommonFragBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set(getString(R.string.more_vip2))

        // savedInstanceState is not checked, so on recreation this swaps in a fresh fragment over
        // any restored one.
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commit()
    }

    companion object {
        fun start(context: Context) {
            // The bundle is empty, so the screen needs no arguments.
            val bundle = Bundle()
            val intent = Intent(context, MoreVipListsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
