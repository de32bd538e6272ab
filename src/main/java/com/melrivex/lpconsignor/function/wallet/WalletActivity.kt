/*
 * Shows the account balance and opens the recharge, withdrawal and record screens. The balance
 * loads in onStart with getBalance(false) and reloads with getBalance(true) when a
 * NetWorkConnectEvent reports a connection or a CashCompleteEvent arrives; onSetEventBus returns
 * true for these handlers. The layout gets the WalletViewModel through binding.viewModel.
 */
package com.melrivex.lpconsignor.function.wallet

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActWalletBinding
import com.melrivex.lpconsignor.function.recharge.RechargeActivity
import com.melrivex.lpconsignor.function.wallet.event.CashCompleteEvent
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

class WalletActivity : BaseActivity<ActWalletBinding>() {

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so it is a different
     * instance from CashActivity's; a withdrawal there reaches this screen only through
     * CashCompleteEvent or onStart.
     */
    val viewModel: WalletViewModel by lazy {
        ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    companion object {
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onInitViewDataBinding(binding: ActWalletBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("账户余额")
    }

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.balanceModel.observe(this, Observer { m -> })
    }

    override fun onStart() {
        super.onStart()
        viewModel.getBalance(false)
    }

    override fun onInitListener() {
        super.onInitListener()

        // Each button starts its screen with this activity as context and expects no result; the
        // balance is reloaded by onStart on return.
        findViewById<TextView>(R.id.btn_recharge).setOnClickListener {
            RechargeActivity.start(this)
        }

        findViewById<TextView>(R.id.btn_cash).setOnClickListener {
            CashActivity.start(this)
        }

        findViewById<TextView>(R.id.btn_record).setOnClickListener {
            WalletRecordActivity.start(this)
        }
    }

    @Subscribe
    fun onNetWorkEvent(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            viewModel.getBalance(true)
        }
    }

    @Subscribe
    fun onCashCompleteEvent(event: CashCompleteEvent) {
        // The event's contents are not read; any completed withdrawal triggers a reload.
        viewModel.getBalance(true)
    }

    override fun onLayoutId(): Int {
        return R.layout.act_wallet
    }

    override fun onSetEventBus(): Boolean {
        return true
    }
}
