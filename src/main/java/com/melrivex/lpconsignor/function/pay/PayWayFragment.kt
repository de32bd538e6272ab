/*
 * Fragment for choosing a payment method and confirming payment of an amount that arrives by
 * EventBus. checkPayWayId holds the view id of the chosen checkbox and starts as the WeChat
 * checkbox. onCheckListener and clearSelectPay keep that checkbox in step with checkPayWayId, and
 * tapping the WeChat row checks the box through the same listener. Each RechargeMoneyTextEvent
 * sets money and toggles the confirm button. Confirm calls payForWx(money) only when WeChat is the
 * selection.
 */
package com.melrivex.lpconsignor.function.pay

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragPayWayBinding
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel
import com.melrivex.lpconsignor.function.recharge.event.RechargeMoneyTextEvent
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import kotlinx.android.synthetic.main.frag_pay_way.view.*
import org.greenrobot.eventbus.Subscribe

class PayWayFragment : BaseFragment<FragPayWayBinding>() {
    companion object {
        var isClickPayBtnForWxPay = false

        fun newInstance(): PayWayFragment {
            val args = Bundle()
            val fragment = PayWayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel by lazy {
        ViewModelProviders.of(this).get(PayViewModel::class.java)
    }

    var isCanUserWallet = false

    /**
     * 选中的支付方式
     */
    var checkPayWayId = -1
    /**
     * Amount handed to payForWx. Each RechargeMoneyTextEvent replaces it, and empty text is stored
     * as "0".
     */
    var money = "0"

    override fun onLayoutId(): Int = R.layout.frag_pay_way

    override fun onSetEventBus(): Boolean = true

    override fun onInitBinding(binding: FragPayWayBinding) {
        super.onInitBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        binding.viewModel!!.getPayWay()

        // Defaults to WeChat only while nothing is chosen, so a selection made before this call is
        // kept.
        if (checkPayWayId == -1) {
            checkPayWayId = view!!.cb_wx_pay.id
        }

        view!!.cb_wx_pay.setOnCheckedChangeListener(onCheckListener)
        view!!.include_pay_way_wallet.setOnClickListener(onClickListener)
        view!!.include_pay_way_wx.setOnClickListener(onClickListener)
        view!!.include_pay_way_ali.setOnClickListener(onClickListener)

        // A toast is shown for -1. Any selected id other than the WeChat checkbox does nothing.
        view!!.btn_confirm_pay.setOnClickListener {
            if (checkPayWayId == -1) {
                ToastUtil.show("请选择支付方式！")
            } else if (checkPayWayId == view!!.cb_wx_pay.id) {
                binding.viewModel!!.payForWx(money)
            }
        }
    }

    override fun onRefreshUi() {
        super.onRefreshUi()

    }

    @Subscribe
    fun onNewConnectEvent(event: NetWorkConnectEvent) {
        event.isConnected
    }

    @Subscribe
    fun onRechargeMoneyTextEvent(event: RechargeMoneyTextEvent) {
        // For example, "" stores "0" and disables the button, "0" also disables it because it is
        // not above zero, and "12.5" stores "12.5" and enables it.
        money = if (TextUtils.isEmpty(event.money)) "0" else event.money
        view!!.btn_confirm_pay.isEnabled = !TextUtils.isEmpty(event.money) && event.money.toFloat() > 0
    }

    /**
     * A check records the checkbox's id as the selection and then syncs the boxes. Unchecking the
     * currently selected box checks it again, so a tap cannot leave nothing selected. That
     * re-check calls this listener again with isChecked true, which only re-syncs the boxes.
     */
    val onCheckListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                if (checkPayWayId != buttonView.id) {
                    checkPayWayId = buttonView.id
                }
                clearSelectPay()
            } else if (checkPayWayId == buttonView.id) {
                buttonView.isChecked = true
            }
        }
    }

    /**
     * 按选中的支付方式同步勾选状态
     */
    fun clearSelectPay() {
        // The box is checked exactly when its id is the selection. Checking it here also triggers
        // onCheckListener.
        view!!.cb_wx_pay.isChecked = (checkPayWayId == view!!.cb_wx_pay.id)
    }

    val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v!!.id) {
                view!!.include_pay_way_wx.id -> { //微信
                    // Checking the box goes through onCheckListener, which records the WeChat
                    // checkbox as the selection.
                    view!!.cb_wx_pay.isChecked = true
                }
            }
        }
    }
}
