package com.melrivex.lpconsignor.function.recharge

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.Observable
import android.os.Bundle
import com.valbeto.frame.base.utils.EditTextUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActRechargeBinding
import com.melrivex.lpconsignor.function.pay.PayWayFragment
import com.melrivex.lpconsignor.function.recharge.event.RechargeMoneyTextEvent
import com.melrivex.lpconsignor.function.recharge.mvvm.RechargeViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Wallet recharge: the amount typed here is passed to the PayWayFragment below it, which pays it.
 */
class RechargeActivity : BaseActivity<ActRechargeBinding>() {

    val viewModel: RechargeViewModel by lazy {
        ViewModelProviders.of(this).get(RechargeViewModel::class.java)
    }

    val payWayFragment: PayWayFragment by lazy {
        // One fragment instance for the activity's lifetime, reused by the transaction below.
        PayWayFragment.newInstance()
    }

    companion object {
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onLayoutId(): Int = R.layout.act_recharge

    override fun onInitViewDataBinding(binding: ActRechargeBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("充值")
        // Money: two decimals at most, no leading zeros.
        EditTextUtils.inputLimitNoMax(binding.etRechargeMoney, 2, 0f, false, "")
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // replace rather than add, so whatever was in R.id.fl before is removed, not stacked under
        // it.
        supportFragmentManager.beginTransaction().replace(R.id.fl, payWayFragment).commit()
        // Every change of the amount is handed to the pay way fragment, which enables its pay
        // button only for an amount above zero.
        viewModel.rechargePrice.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null amount is sent as "" so the fragment always receives a string.
                EventBus.getDefault().post(RechargeMoneyTextEvent(viewModel.rechargePrice.get() ?: ""))
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Back from WeChat Pay: close, so the wallet screen reloads its balance in its onStart.
        if (PayWayFragment.isClickPayBtnForWxPay) {
            // Reset before finishing, so the next time this screen starts it is not closed
            // straight away.
            PayWayFragment.isClickPayBtnForWxPay = false
            finish()
        }
    }
}
