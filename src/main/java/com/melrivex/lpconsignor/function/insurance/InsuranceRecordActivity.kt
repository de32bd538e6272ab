/*
 * Screen that hosts the insurance record list under a fixed title. start opens it with an empty
 * bundle, so it takes no parameters. onInitData sets the title through OrderViewModel, which is
 * bound to the layout. It then places InsuranceRecordListFragment into the R.id.fl container.
 */
package com.melrivex.lpconsignor.function.insurance

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonListBinding
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel

class InsuranceRecordActivity : BaseActivity<ActCommonListBinding>() {

    companion object {
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, InsuranceRecordActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    val viewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }

    /**
     * Lazy, so one fragment instance is created per activity and reused on every later access.
     */
    val fragment: InsuranceRecordListFragment by lazy {
        InsuranceRecordListFragment.newInstance()
    }

    override fun onInitViewDataBinding(binding: ActCommonListBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        viewModel.topBarTitle.set("保险记录")
        // replace first removes any fragment already in R.id.fl, then adds the list fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commit()
    }

    override fun onLayoutId(): Int {
        return R.layout.act_common_list
    }
}
