/*
 * Hosts OrderHistoryListFragment in the shared act_common_list layout, with OrderViewModel bound
 * to that layout to supply the top bar title. The fragment is placed in onInitData, after the
 * title is set.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonListBinding
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel

class OrderHistoryActivity : BaseActivity<ActCommonListBinding>() {
    val viewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }
    /**
     * Created once for each activity instance, on first access in onInitData.
     */
    val fragment by lazy {
        OrderHistoryListFragment.newInstance()
    }

    override fun onInitViewDataBinding(binding: ActCommonListBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("发货历史")
        // Uses replace, so after each call the R.id.fl container holds only this fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commit()
    }

    override fun onLayoutId(): Int {

        return R.layout.act_common_list
    }

    companion object {
        fun start(context: Context) {
            // The bundle is empty, so the activity receives no extras.
            val b = Bundle()
            val i = Intent(context, OrderHistoryActivity::class.java)
            i.putExtras(b)
            context.startActivity(i)
        }
    }
}
