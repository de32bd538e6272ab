/*
 * Runs the withdrawal screen: it binds a WalletViewModel to the layout, loads the balance in
 * onStart and again when a NetWorkConnectEvent reports a connection, and redraws the tip, the
 * amount limit and the balance label each time balanceModel emits. The button passes the bank
 * name, card number and trimmed amount to viewModel.cash, and the screen closes once isCashSuccess
 * emits true. onSetEventBus returns true for the @Subscribe handler.
 */
package com.melrivex.lpconsignor.function.wallet

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.valbeto.frame.base.utils.EditTextUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCashBinding
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel
import com.melrivex.lpconsignor.manager.FeeCalculateManage
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

class CashActivity : BaseActivity<ActCashBinding>() {

    /**
     * Created lazily from this activity's ViewModelProviders, so binding.viewModel and viewModel
     * name the same instance once onInitViewDataBinding has run.
     */
    val viewModel: WalletViewModel by lazy {
        ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    companion object {
        fun start(context: Context) {
            // The bundle is empty, so the started activity gets no extras.
            val bundle = Bundle()
            val intent = Intent(context, CashActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onInitViewDataBinding(binding: ActCashBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        binding.viewModel!!.topBarTitle.set(getString(R.string.cash))

        // Sets a first limit on the amount field before any balance has loaded; the balanceModel
        // observer replaces it with inputLimit on each emission.
        EditTextUtils.inputLimitNoMax(findViewById(R.id.et_cash_money), 0, 0f, false, "")
    }

    @SuppressLint("SetTextI18n")
    override fun onInitComponent() {
        super.onInitComponent()
        // A null emission is skipped by the safe call, so the views keep their last state.
        binding.viewModel!!.balanceModel.observe(this, Observer { m ->
            m?.apply {
                // The tip shows only when withdraw_time has entries, which are joined with "、";
                // for example ["a", "b", "c"] becomes "a、b、c" in the message.
                if (!withdraw_time.isEmpty()) {
                    findViewById<LinearLayout>(R.id.layout_tip).visibility = View.VISIBLE
                    val sb = StringBuffer()
                    sb.append(withdraw_time[0])
                    for (i in 1 until withdraw_time.size) {
                        sb.append("、")
                        sb.append(withdraw_time[i])
                    }
                    findViewById<TextView>(R.id.tv_tip).text = "余额不可以一次全部提现，限制提现余额，${sb}才可申请提现"
                } else {
                    findViewById<LinearLayout>(R.id.layout_tip).visibility = View.GONE
                }
                // An empty withdraw_money counts as 0; text that is not a number makes toFloat
                // throw.
                val wMoney: Float = if (TextUtils.isEmpty(m.withdraw_money)) 0f else m.withdraw_money.toFloat()
                // Clamp an already entered amount to the withdrawable balance
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_cash_money).text.toString()) &&
                        wMoney < findViewById<EditText>(R.id.et_cash_money).text.toString().toFloat()) {
                    // For example, with a balance of 50 and an entered 80, the field is replaced
                    // by getFee("50.0"), since "" + 50f gives "50.0".
                    findViewById<EditText>(R.id.et_cash_money).setText("" + FeeCalculateManage.getFee("" + wMoney))
                }
                // The limit is reapplied on every emission with wMoney as its upper bound, so it
                // follows the latest balance.
                EditTextUtils.inputLimit(findViewById(R.id.et_cash_money), 2, 0f, wMoney, true, "")
                findViewById<TextView>(R.id.tv_cash_balance).text = "（" + getString(R.string.cash_balance2) +
                        FeeCalculateManage.getFee("" + wMoney) + "）"
            }
        })
        // Bank name, card number and amount are read at click time, not when the screen opens.
        findViewById<Button>(R.id.btn_cash).setOnClickListener { _ ->
            binding.viewModel!!.cash(
                    viewModel.cashBankName.get()!!,
                    viewModel.cashCardNum.get()!!,
                    findViewById<EditText>(R.id.et_cash_money).text.toString().trim())
        }

        // Only true closes the screen; false leaves it open for another try.
        viewModel.isCashSuccess.observe(this, Observer { r ->
            if (r!!) {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the balance is reloaded when returning
        // from another screen.
        binding.viewModel!!.getBalance(false)
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    @Subscribe
    fun onNetWork(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            binding.viewModel!!.getBalance(true)
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_cash
    }

    override fun onSetEventBus(): Boolean {
        return true
    }
}
