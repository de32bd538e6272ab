/*
 * Shows an insurance contact screen, binding InsuranceViewModel to the layout and setting its top
 * bar title. The call button only shows a toast. The companion start() opens the screen from any
 * Context with an empty extras bundle.
 */
package com.melrivex.lpconsignor.function.insurance

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCallInsuranceBinding
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel

class CallInsuranceActivity : BaseActivity<ActCallInsuranceBinding>() {

    /**
     * Lazy, so the instance given to the binding and the one whose title is set in onInitData are
     * the same.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(InsuranceViewModel::class.java) }

    override fun onInitViewDataBinding(binding: ActCallInsuranceBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("联系保险")
    }

    override fun onInitListener() {
        super.onInitListener()
        findViewById<Button>(R.id.btn_call_insurance).setOnClickListener { ToastUtil.show("功能暂未开启") }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_call_insurance
    }

    companion object {
        fun start(context: Context) {
            // The bundle carries no values; the activity reads no extras.
            val bundle = Bundle()
            val intent = Intent(context, CallInsuranceActivity::class.java)
            intent.putExtras(bundle)
            // Starting from a non-Activity Context has no FLAG_ACTIVITY_NEW_TASK added here.
            context.startActivity(intent)
        }
    }

}
